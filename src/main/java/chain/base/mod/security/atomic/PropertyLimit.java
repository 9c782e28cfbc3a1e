/*
 * Sets a bean property on the parameter at paraIndex to a limit value, with defaults of property
 * "userId" at index 0. The value "%CALLER_ID%" stands for the caller's user id; any other value is
 * set as the literal string. Example: with the defaults and a caller whose user id is 42,
 * para[0].userId becomes 42.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import inc.chaos.ally.commons.bean.BeanUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public
class PropertyLimit extends PrincipalAtomic
{
	public
	PropertyLimit()
	{
		super();
	}


	@Override
	public String toString()
	{
		return "PropertyLimit{" + property  + '}';
	}

	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		super.check(paras, principal);
		// A null parameter array passes without any limit applied.
		if (paras == null) return;
		Object para = paras[paraIndex];

		try{
			BeanUtils.getInstance().setProperty(para, property, getLimitValue(paras, principal));
		}catch (Exception beanEx){
			// Any failure from the bean utility, such as an unknown property or a null parameter,
			// is logged and turned into a bare AuthorizationError.
			log.warn(beanEx.getClass().getSimpleName() + " : " + beanEx, beanEx);
			throw new AuthorizationError();
		}
	}


	protected
	Object getLimitValue(Object[] paras, ChainPrincipal principal)
	{
		// The constant comes first in the comparison, so a null value simply sets null.
		if(VAL_CALLER_ID.equals(value)) return principal.getUserId();
		return value;
	}

	public
	String getProperty()
	{
		return property;
	}

	public
	void setProperty(String property)
	{
		this.property = property;
	}

	public
	int getParaIndex()
	{
		return paraIndex;
	}

	public
	void setParaIndex(int paraIndex)
	{
		this.paraIndex = paraIndex;
	}

	public
	String getValue()
	{
		return value;
	}

	public
	void setValue(String value)
	{
		this.value = value;
	}

	private static final Logger log = LoggerFactory.getLogger(PropertyLimit.class);

	protected static final String VAL_CALLER_ID = "%CALLER_ID%";
	protected static final String VAL_CALLER_LANG = "%CALLER_LANG%";

	private String property = "userId";
	private String value = VAL_CALLER_ID;
	private int paraIndex = 0;
}
