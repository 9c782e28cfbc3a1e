/* Stand-in for the maker's IoC library (inc.chaos.ioc), which is not served: only what this module calls. */
package inc.chaos.ioc;

/**
 * a bean is missing from the context or has another type
 */
public
class IocBeanError extends RuntimeException
{
	public IocBeanError(String message, Throwable cause)
	{
		super(message, cause);
	}
}
