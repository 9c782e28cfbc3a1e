/* Stand-in for the maker's commons helpers (inc.chaos.ally.commons.bean), which are not served: hands on to commons-beanutils. */
package inc.chaos.ally.commons.bean;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;

public
class BeanUtils
{

	public static
	BeanUtils getInstance()
	{
		return INSTANCE;
	}

	/**
	 * sets a bean's property, converting the value to its type; throws when the bean can't take it
	 */
	public
	void setProperty(Object bean, String name, Object value) throws Exception
	{
		if (!PropertyUtils.isWriteable(bean, name))
			throw new NoSuchMethodException("No writeable property '" + name + "' on " + bean);
		BeanUtilsBean.getInstance().setProperty(bean, name, value);
	}

	private static final BeanUtils INSTANCE = new BeanUtils();
}
