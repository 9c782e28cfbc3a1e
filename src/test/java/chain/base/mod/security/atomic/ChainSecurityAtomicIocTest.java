/*
 * Tests ChainSecurityAtomicIoc, which finds the atomic bean named after the request, falls back to
 * the default atomic, and lets the super user and module admin roles through.
 */
package chain.base.mod.security.atomic;

import static chain.base.mod.security.Callers.caller;
import static org.junit.Assert.*;

import chain.error.AtomicError;

import inc.chaos.ioc.IocContext;

import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public
class ChainSecurityAtomicIocTest
{

	/**
	 * Puts the given object under bean name "order" and RoleAtomic("admin") under the default
	 * name. It also sets module "shop", super user role "root" and module admin role "shopAdmin".
	 */
	private
	ChainSecurityAtomicIoc security(Object orderAtomic)
	{
		DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
		beans.registerSingleton("order", orderAtomic);
		beans.registerSingleton(AtomicSecurity.DEFAULT_ATOMIC_NAME, new RoleAtomic("admin"));
		ChainSecurityAtomicIoc security = new ChainSecurityAtomicIoc(new IocContext(beans));
		security.setModuleReg("shop");
		security.setSuperUser("root");
		security.setModuleAdmin("shopAdmin");
		return security;
	}

	@Test
	public
	void checksTheAtomicNamedAfterTheRequestElseTheDefault()
	{
		ChainSecurityAtomicIoc security = security(new PrincipalAtomic());
		// "order" has its own bean, so PrincipalAtomic decides and caller "42" passes without
		// "admin".
		security.checkCall("order", null, caller("42", "user"));
		security.checkCall("refund", null, caller("1", "admin"));
		try
		{
			// "refund" has no bean, so the default needs "admin". The error must carry
			// "shop:refund" and the caller's name "42".
			security.checkCall("refund", null, caller("42", "user"));
			fail();
		} catch (AtomicError error)
		{
			assertTrue(error.getMessage(), error.getMessage().contains("shop:refund"));
			assertTrue(error.getMessage(), error.getMessage().contains("42"));
		}
	}

	@Test
	public
	void superUserAndModuleAdminPassWithoutAtomic()
	{
		// The test expects ErrorAtomic to refuse the plain "admin" caller below, while the root
		// and shopAdmin callers pass.
		ChainSecurityAtomicIoc security = security(new ErrorAtomic());
		security.checkCall("order", null, caller("1", "root"));
		security.checkCall("order", null, caller("2", "shopAdmin"));
		try
		{
			security.checkCall("order", null, caller("3", "admin"));
			fail();
		} catch (AtomicError expected)
		{}
	}

	@Test(expected = AtomicError.class)
	public
	void beanOfAnotherTypeFallsBackToTheDefault()
	{
		// A String under "order" is not an atomic, so the default RoleAtomic("admin") applies and
		// refuses a "user" caller.
		security("not an atomic").checkCall("order", null, caller("42", "user"));
	}

}
