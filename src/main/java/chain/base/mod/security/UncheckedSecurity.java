/*
 * Allows every call without checking anything. When its debug flag is set and the logger is at
 * debug level, it logs the call name and principal.
 */
package chain.base.mod.security;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public
class UncheckedSecurity implements chain.security.atomic.ChainSecurity
{

	/* IMPL */
	@Override
	public
	void checkCall(String callName, Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		// Both conditions must hold, so the message string is only built when it will be logged.
		if (isDebug() && LOG.isDebugEnabled())
			LOG.debug("Unchecked security for " + callName + " by " + principal);
	}


	public
	boolean isDebug()
	{
		return myDebug;
	}

	public
	void setDebug(boolean value)
	{
		myDebug = value;
	}

	private static final Logger LOG = LoggerFactory.getLogger(UncheckedSecurity.class);

	private boolean myDebug;

}
