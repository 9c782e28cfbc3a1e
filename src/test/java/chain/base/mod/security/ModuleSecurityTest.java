/*
 * Tests the module-level ChainSecurity variants: a principal check that refuses a missing caller,
 * an unchecked pass-through, and a role map that delegates to the security of a role the caller
 * holds.
 */
package chain.base.mod.security;

import static chain.base.mod.security.Callers.caller;
import static org.junit.Assert.*;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;
import chain.security.atomic.ChainSecurity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public
class ModuleSecurityTest
{

	@Test
	public
	void principalSecurityRefusesNoCaller()
	{
		PrincipalSecurity security = new PrincipalSecurity();
		security.setModuleReg("shop");
		// Any present caller passes, and a null caller is refused with "shop:order" in the
		// message.
		security.checkCall("order", null, caller("42"));
		try
		{
			security.checkCall("order", null, null);
			fail();
		} catch (AuthorizationError error)
		{
			assertTrue(error.getMessage(), error.getMessage().contains("shop:order"));
		}
	}

	@Test
	public
	void uncheckedSecurityPassesAll()
	{
		UncheckedSecurity security = new UncheckedSecurity();
		// A null caller passes even with debug turned on.
		security.setDebug(true);
		security.checkCall("order", null, null);
	}

	@Test
	public
	void roleMapSecurityTakesTheFirstListedRoleTheCallerHolds()
	{
		Map<String, ChainSecurity> roleMap = new HashMap<String, ChainSecurity>();
		roleMap.put("admin", new UncheckedSecurity());
		roleMap.put("user", (callName, paras, principal) -> { throw new AuthorizationError("shop", callName); });
		// The list sets the order in which roles are tried. The caller below holds both roles, but
		// "admin" is listed first, so UncheckedSecurity decides and the call passes even though
		// "user" would refuse.
		RoleMapSecurity security = new RoleMapSecurity(Arrays.asList("admin", "user"), roleMap);

		security.checkCall("order", null, caller("1", "user", "admin"));
		// Without a list, a caller holding only "admin" still reaches the unchecked security.
		new RoleMapSecurity(roleMap).checkCall("order", null, caller("1", "admin"));
		// Both forms refuse a caller whose role has no entry ("guest"), a caller whose role maps
		// to the refusing security ("user"), and a null caller.
		for (ChainSecurity refusing : new ChainSecurity[]{security, new RoleMapSecurity(roleMap)})
			for (ChainPrincipal principal : new ChainPrincipal[]{caller("2", "guest"), caller("3", "user"), null})
				try
				{
					refusing.checkCall("order", null, principal);
					fail();
				} catch (AuthorizationError expected)
				{}
	}

}
