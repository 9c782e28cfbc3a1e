/*
 * Resolves the atomic check for a call by looking up an AtomicSecurity bean named after the call
 * in the IoC context. If no such bean exists, it falls back to the bean named by
 * defaultAtomicName, which is "defaultAtomic" unless changed. Example: call "saveUser" with no
 * bean of that name uses the "defaultAtomic" bean.
 */
package chain.base.mod.security.atomic;

import inc.chaos.ioc.IocBeanError;
import inc.chaos.ioc.IocContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public
class ChainSecurityAtomicIoc extends ChainSecurityAtomic
{
	protected static Logger LOG = LoggerFactory.getLogger(ChainSecurityAtomicIoc.class);
	protected static Logger log = LoggerFactory.getLogger(ChainSecurityAtomicIoc.class);

	public ChainSecurityAtomicIoc(IocContext context)
	{
		this.context = context;
		setDefaultAtomicName(AtomicSecurity.DEFAULT_ATOMIC_NAME);
	}

	/* IMPL */
	@Override
	protected AtomicSecurity getAtomic(String callName)
	{
		try
		{
			return context.getBean(AtomicSecurity.class, callName);
		}catch (IocBeanError error)
		{
			if(isTrace())
				log.debug("No atomic found for " + callName + " using " + getDefaultAtomicName());
			// If the default bean is also missing, this IocBeanError propagates out of checkCall.
			return context.getBean(AtomicSecurity.class, getDefaultAtomicName());
		}
	}

	/* OBJECT */
	@Override
	public String toString()
	{
		// The default atomic name is not included.
		return "ChainSecurityAtomicIoc{" +
				"mod=" + getModuleReg() +
				", super=" + getSuperUser() +
				", admin=" + getModuleAdmin() +
				", trace=" + isTrace() +
				'}';
	}

	/* GETTER & SETTER & IS & HAS */
	public
	String getDefaultAtomicName()
	{
		return myDefaultAtomicName;
	}
	public
	void setDefaultAtomicName(String value) {
		myDefaultAtomicName = value;
	}

	private final IocContext context;

	private String myDefaultAtomicName;

}
