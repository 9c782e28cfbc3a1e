/*
 * Module-level ChainSecurity that lets holders of the super-user or module-admin role through
 * without further checks. For anyone else it asks the subclass for the AtomicSecurity tied to the
 * call name and runs it. An AtomicError from that check is stamped with the call name and module
 * registration name before being rethrown.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;
import chain.security.atomic.ChainSecurity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract
class ChainSecurityAtomic  implements ChainSecurity
{
	protected static Logger LOG = LoggerFactory.getLogger(ChainSecurityAtomic.class);
	protected static Logger log = LoggerFactory.getLogger(ChainSecurityAtomic.class);

	protected ChainSecurityAtomic()
	{}

	/* IMPL */
	protected abstract AtomicSecurity getAtomic(String callName);

	@Override
	public
	void checkCall(String callName, Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		// A null principal skips both role bypasses and goes straight to the atomic check.
		if (principal != null)
		{
			// A null role name disables that bypass.
			if (getSuperUser() != null && principal.inRole(getSuperUser()))
				return;

			if (getModuleAdmin() != null && principal.inRole(getModuleAdmin()))
				return;
		}
		// The subclass must return a non-null atomic; it is dereferenced below.
		AtomicSecurity atomic = getAtomic(callName);
		try
		{
			// Logging needs both the trace flag and a logger enabled at debug level.
			if(isTrace())
				log.debug("SecurityCheck " + getModuleReg() + ":" + callName + "\n\t usr: " + principal + "\n\t atr: " + atomic);

			atomic.check(paras, principal);
		}catch (AtomicError error)
		{
			error.setRequestName(callName);
			error.setModuleName(getModuleReg());
			throw error;
		}

	}

	/* GETTER & SETTER & IS & HAS */
	public
	String getModuleReg()
	{
		return myModuleReg;
	}
	public
	void setModuleReg(String value)
	{
		myModuleReg = value;
	}


	public
	String getModuleAdmin()
	{
		return myModuleAdmin;
	}
	public
	void setModuleAdmin(String value) {
		myModuleAdmin = value;
	}


	public
	String getSuperUser()
	{
		return mySuperUser;
	}
	public
	void setSuperUser(String value) {
		mySuperUser = value;
	}


	public
	boolean isTrace()
	{
		return myTrace;
	}
	public
	void setTrace(boolean value) {
		myTrace = value;
	}


	private String myModuleReg;

	private String myModuleAdmin;

	private String mySuperUser;

	private boolean myTrace;

}
