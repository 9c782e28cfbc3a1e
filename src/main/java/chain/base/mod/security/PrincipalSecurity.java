/*
 * Rejects a call when no principal is given, unless the no-principal flag is set. A rejection
 * raises AuthorizationError carrying the configured module registration name and the call name.
 */
package chain.base.mod.security;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public
class PrincipalSecurity implements chain.security.atomic.ChainSecurity
{

	/* IMPL */
	@Override
	public
	void checkCall(String callName, Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		// Any non-null principal passes: roles, call name and parameters are not examined.
		if (principal == null && !isNoPrincipal())
			throw new AuthorizationError(getModuleReg(), callName);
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

	public
	boolean isNoPrincipal()
	{
		return myNoPrincipal;
	}

	/**
	 * Private setter, so the flag can only change from inside this class.
	 */
	private
	void setNoPrincipal(boolean value)
	{
		myNoPrincipal = value;
	}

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

	private boolean myDebug;
	private boolean myNoPrincipal;
	private String myModuleReg;

}
