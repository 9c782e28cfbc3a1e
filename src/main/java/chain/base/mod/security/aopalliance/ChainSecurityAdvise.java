/*
 * AOP Alliance interceptor that derives a request name and lets the target service authorize and
 * prepare the call through SecuredService.initCall. It then runs the method and always calls
 * clearCall afterwards. The target object must implement SecuredService.
 */
package chain.base.mod.security.aopalliance;

import chain.anno.ChainRequest;
import chain.base.mod.security.SecuredService;
import chain.error.AuthorizationError;
import chain.error.ChainError;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public
class ChainSecurityAdvise implements MethodInterceptor
{
	private final static Logger log = LoggerFactory.getLogger(ChainSecurityAdvise.class);

	/**
	 * Module name placed into AuthorizationErrors built here.
	 */
	private final String module;

	public ChainSecurityAdvise()
	{
		this("???");
	}

	public ChainSecurityAdvise(String module)
	{
		this.module = module;
	}

/* implementation INTERCEPTION */
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable
	{
		String name = invocation.getMethod().getName();
		log.trace("method {} is called on {}", name, invocation.getThis().getClass().getSimpleName());
		// The annotation is read from the public method of the target's runtime class with the
		// same name and parameter types, so an annotation on the implementing class counts.
		ChainRequest anno = invocation.getThis().getClass()
				.getMethod(name, invocation.getMethod().getParameterTypes())
				.getAnnotation(ChainRequest.class);
		return invoke(invocation, anno);
	}

	protected
	Object invoke(MethodInvocation invocation, ChainRequest anno) throws Throwable
	{
		String reqName;
		if(anno == null)
		{
			log.warn("Request Method '{}' has no @ChainRequest", invocation.getMethod().getName());
			reqName = invocation.getMethod().getName();
		}
		else
			reqName = anno.value().isEmpty() ? invocation.getMethod().getName() : anno.value();

		SecuredService service = (SecuredService) invocation.getThis();

		try
		{

			// A ChainError from initCall passes through unchanged; any other throwable becomes an
			// AuthorizationError with this module, the request name and the original message.
			try
			{
				service.initCall(reqName, invocation.getArguments());
			} catch (ChainError error)
			{
				throw error;
			} catch (Throwable ex)
			{
				throw new AuthorizationError(module, reqName, ex.getMessage());
			}
			return invocation.proceed();

		} finally
		{
			// Runs even when initCall failed, so clearCall must cope with a call that was never
			// initialized.
			service.clearCall();
		}
	}

}
