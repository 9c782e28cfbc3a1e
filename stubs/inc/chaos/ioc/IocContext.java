/* Stand-in for the maker's IoC library (inc.chaos.ioc), which is not served: hands on to a Spring BeanFactory. */
package inc.chaos.ioc;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;

public
class IocContext
{
	public IocContext(BeanFactory beanFactory)
	{
		this.beanFactory = beanFactory;
	}

	public
	<T> T getBean(Class<T> type, String name) throws IocBeanError
	{
		try
		{
			return beanFactory.getBean(name, type);
		} catch (BeansException ex)
		{
			throw new IocBeanError(ex.getMessage(), ex);
		}
	}

	private final BeanFactory beanFactory;
}
