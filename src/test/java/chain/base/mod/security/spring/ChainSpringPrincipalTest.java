/*
 * ChainSpringPrincipal reads name and roles from the Spring authentication. The user id is the
 * name parsed as a number, so "42" gives 42 and "bob" gives null.
 */
package chain.base.mod.security.spring;

import static chain.base.mod.security.Callers.caller;
import static org.junit.Assert.*;

import chain.security.ChainPrincipal;

import org.junit.Test;

public
class ChainSpringPrincipalTest
{

	@Test
	public
	void readsNameIdAndRolesFromTheAuthentication()
	{
		ChainPrincipal principal = caller("42", "admin");
		assertEquals("42", principal.getName());
		assertEquals(Long.valueOf(42), principal.getUserId());
		assertTrue(principal.inRole("admin"));
		assertFalse(principal.inRole("user"));
		assertNull(caller("bob").getUserId());
	}

}
