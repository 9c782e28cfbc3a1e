/*
 * Grants access when the principal holds any role in a list, after the inherited principal check,
 * and raises an error otherwise.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import java.util.ArrayList;
import java.util.List;

public class RolesAtomic extends PrincipalAtomic
{
/**
 * Filled only by changing the list that getRoles returns, since the setter is private and the
 * constructor installs an empty list.
 */
private List<String> myRoles;


public RolesAtomic()
 {
 setRoles(new ArrayList<String>());
 }


@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 super.check(paras, principal);
 // With an empty list no role can match, so raiseError is reached.
 for(String role:getRoles())
  if(principal.inRole(role))
   return;

 raiseError(principal);
 }


@Override
public String toString()
 {
 return getClass().getSimpleName()+"{"+getRoles()+"}";
 }


public List<String> getRoles()
    {
    return myRoles;
    }


private void setRoles(List<String> value)
    {
    myRoles=value;
    }

}
