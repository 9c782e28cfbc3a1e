/*
 * Authorizes a call by delegating to the security mapped to a role the principal holds. Roles are
 * tried in role-list order, so that list sets priority. The first role that has a mapped security
 * and that the principal holds decides the outcome. If no role matches, or the principal is null,
 * AuthorizationError is raised with a null module.
 */
package chain.base.mod.security;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public
class RoleMapSecurity implements chain.security.atomic.ChainSecurity
{

	public RoleMapSecurity()
	{
		setRoleList(new ArrayList<String>());
		setRoleMap(new HashMap<String, chain.security.atomic.ChainSecurity>());
	}

	public RoleMapSecurity(Map<String, chain.security.atomic.ChainSecurity> roleMap)
	{
		// The role order is copied from the map's key set, so priority follows that map's
		// iteration order.
		setRoleList(new ArrayList<String>(roleMap.keySet()));
		setRoleMap(roleMap);
	}

	public RoleMapSecurity(List<String> roles, Map<String, chain.security.atomic.ChainSecurity> roleMap)
	{
		setRoleList(roles);
		setRoleMap(roleMap);
	}

	@Override
	public
	void checkCall(String callName, Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		for (String role : getRoleList())
		{
			chain.security.atomic.ChainSecurity sec = getRoleMap().get(role);
			// Example: list [admin, user] and a principal only in user; admin is skipped and
			// user's security runs.
			if (sec == null || principal == null || !principal.inRole(role))
				continue;

			sec.checkCall(callName, paras, principal);
			// Only the first matching role is consulted; if its delegate throws, no later role
			// gets a chance.
			return;
		}
		throw new AuthorizationError(null, callName);
	}

	public List<String> getRoleList()
	{
		return myRoleList;
	}

	public void setRoleList(List<String> value)
	{
		myRoleList = value;
	}

	public Map<String, chain.security.atomic.ChainSecurity> getRoleMap()
	{
		return myRoleMap;
	}

	private void setRoleMap(Map<String, chain.security.atomic.ChainSecurity> value)
	{
		myRoleMap = value;
	}


	private List<String> myRoleList;
	private Map<String, chain.security.atomic.ChainSecurity> myRoleMap;

}
