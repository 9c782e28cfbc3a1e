/*
 * Runs a small shop service behind a Spring AOP proxy whose ChainSecurityAdvise checks each call
 * before it reaches the service. The caller comes from the command line: a name, then roles, with
 * "bob" and "user" as the defaults. main puts that caller into the Spring Security context and
 * registers the atomics in a bean factory under request names. It builds the atomic security for
 * module "shop", proxies the service and prints each result or refusal. ShopService.initCall links
 * the two: it hands the request name and the current authentication to the security.
 */
package chain.base.mod.security.example;

import chain.anno.ChainRequest;
import chain.base.mod.security.SecuredService;
import chain.base.mod.security.aopalliance.ChainSecurityAdvise;
import chain.base.mod.security.atomic.AtomicSecurity;
import chain.base.mod.security.atomic.ChainSecurityAtomicIoc;
import chain.base.mod.security.atomic.PrincipalAtomic;
import chain.base.mod.security.atomic.RoleAtomic;
import chain.base.mod.security.spring.ChainSpringPrincipal;
import chain.error.AuthorizationError;
import chain.security.atomic.ChainSecurity;

import inc.chaos.ioc.IocContext;

import java.util.Arrays;
import java.util.function.Supplier;

import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * a shop service guarded by ChainSecurityAdvise in Spring AOP; arguments: caller name, then roles
 */
public
class ShopExample
{
	public
	interface Shop
	{
		String order(String item);

		String history();
	}

	public static
	class ShopService implements Shop, SecuredService
	{
		/**
		 * The security is kept for initCall, which consults it on every proxied call.
		 */
		public ShopService(ChainSecurity security)
		{
			this.security = security;
		}

		/**
		 * "shop.order" is both the request name and the bean name that main registers
		 * PrincipalAtomic under, so that atomic decides this call.
		 */
		@ChainRequest("shop.order")
		public String order(String item)
		{
			return "ordered " + item;
		}

		/**
		 * An empty value makes the request name "history". No bean has that name, so the default
		 * RoleAtomic("admin") decides, and a caller without "admin" is refused.
		 */
		@ChainRequest
		public String history()
		{
			return "no orders yet";
		}

		/**
		 * The authentication is read from the thread's security context when the call is made, so
		 * main must set it before any proxied call. An AuthorizationError thrown here ends the
		 * call before the method body runs.
		 */
		public void initCall(String callName, Object[] paras)
		{
			security.checkCall(callName, paras, new ChainSpringPrincipal(SecurityContextHolder.getContext().getAuthentication()));
		}

		/**
		 * There is no per-call state to release.
		 */
		public void clearCall()
		{}

		private final ChainSecurity security;
	}

	public static
	void main(String[] args)
	{
		String name = args.length > 0 ? args[0] : "bob";
		// With no role arguments the caller holds only "user".
		String[] roles = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[]{"user"};
		// This must come before the proxy calls below, since initCall reads this authentication.
		SecurityContextHolder.getContext().setAuthentication(
				UsernamePasswordAuthenticationToken.authenticated(name, null, AuthorityUtils.createAuthorityList(roles)));

		DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
		beans.registerSingleton("shop.order", new PrincipalAtomic());
		beans.registerSingleton(AtomicSecurity.DEFAULT_ATOMIC_NAME, new RoleAtomic("admin"));
		ChainSecurityAtomicIoc security = new ChainSecurityAtomicIoc(new IocContext(beans));
		security.setModuleReg("shop");

		// The proxy takes the target's interfaces, so it is cast to Shop, not to ShopService.
		ProxyFactory factory = new ProxyFactory(new ShopService(security));
		factory.addAdvice(new ChainSecurityAdvise("shop"));
		Shop shop = (Shop) factory.getProxy();

		print(name + " " + Arrays.toString(roles) + " order", () -> shop.order("tea"));
		print(name + " " + Arrays.toString(roles) + " history", shop::history);
	}

	/**
	 * Only AuthorizationError, and its subclass AtomicError, is caught and printed; any other
	 * exception ends main.
	 */
	private static
	void print(String call, Supplier<String> result)
	{
		try
		{
			System.out.println(call + ": " + result.get());
		} catch (AuthorizationError error)
		{
			System.out.println(call + " refused: " + error.getMessage());
		}
	}
}
