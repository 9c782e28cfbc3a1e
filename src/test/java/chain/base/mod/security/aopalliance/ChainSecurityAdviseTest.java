/*
 * Tests ChainSecurityAdvise through a Spring proxy. A recording service logs each initCall, method
 * body and clearCall, which shows the request name and the order of calls. A preset refusal thrown
 * from initCall shows how the advice passes errors on.
 */
package chain.base.mod.security.aopalliance;

import static org.junit.Assert.*;

import chain.anno.ChainRequest;
import chain.base.mod.security.SecuredService;
import chain.error.AtomicError;
import chain.error.AuthorizationError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public
class ChainSecurityAdviseTest
{
	public
	interface Shop
	{
		String order(String item);

		String cancel();

		String list();
	}

	public static
	class ShopService implements Shop, SecuredService
	{
		/**
		 * The annotation value, not the method name, becomes the request name.
		 */
		@ChainRequest("shop.order")
		public String order(String item)
		{
			calls.add("order " + item);
			return item;
		}

		/**
		 * An empty value falls back to the method name "cancel".
		 */
		@ChainRequest
		public String cancel()
		{
			calls.add("cancel");
			return "cancelled";
		}

		/**
		 * An unannotated method is still guarded, under its own name.
		 */
		public String list()
		{
			return "list";
		}

		/**
		 * Throwing the preset refusal stands for a failed security check.
		 */
		public void initCall(String callName, Object[] paras) throws Throwable
		{
			calls.add("init " + callName);
			if (refusal != null)
				throw refusal;
		}

		public void clearCall()
		{
			calls.add("clear");
		}

		/**
		 * Records init, body and clear in call order for the assertions.
		 */
		final List<String> calls = new ArrayList<String>();
		Throwable refusal;
	}

	private final ShopService service = new ShopService();

	private
	Shop proxy()
	{
		ProxyFactory factory = new ProxyFactory(service);
		factory.addAdvice(new ChainSecurityAdvise("shop"));
		return (Shop) factory.getProxy();
	}

	@Test
	public
	void guardsEachCallUnderItsRequestName()
	{
		Shop shop = proxy();
		assertEquals("tea", shop.order("tea"));
		assertEquals("cancelled", shop.cancel());
		assertEquals("list", shop.list());
		// Each call follows init, then the body, then clear. "list" has no body entry because
		// list() does not record.
		assertEquals(List.of("init shop.order", "order tea", "clear", "init cancel", "cancel", "clear", "init list", "clear"), service.calls);
	}

	@Test
	public
	void refusalStopsTheCallAndStillClears()
	{
		Shop shop = proxy();
		// An AtomicError from initCall must reach the caller as the same instance, not wrapped.
		AtomicError atomic = new AtomicError("bob", 7L, "RoleAtomic{admin}", null);
		service.refusal = atomic;
		try
		{
			shop.order("tea");
			fail();
		} catch (AtomicError error)
		{
			assertSame(atomic, error);
		}

		// An exception that is not an authorization error is expected back as an
		// AuthorizationError for "shop:cancel", with the exception's message as the detail.
		service.refusal = new IllegalStateException("closed");
		try
		{
			shop.cancel();
			fail();
		} catch (AuthorizationError error)
		{
			assertTrue(error.getMessage(), error.getMessage().contains("shop:cancel closed"));
		}
		// The refused bodies never ran, but clearCall still followed each initCall.
		assertEquals(List.of("init shop.order", "clear", "init cancel", "clear"), service.calls);
	}

}
