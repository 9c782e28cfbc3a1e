/*
 * Base for atomic checks that turns a failure into an AtomicError. The error carries the
 * principal's name and user id plus this check's toString as its description.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.security.ChainPrincipal;

public abstract
class AtomicBase implements AtomicSecurity
{
	protected AtomicBase()
	{}

	/**
	 * Always throws and never returns normally; subclasses use it as their failure exit.
	 */
	protected void raiseError(ChainPrincipal principal) throws AtomicError
	{
		throw createError(principal, null);
	}

	protected void raiseError(ChainPrincipal principal, String message) throws AtomicError
	{
		throw createError(principal, message);
	}

	public
	AtomicError createError(ChainPrincipal princ, String message)
	{
		if(princ != null)
			return new AtomicError(princ.getName(), princ.getUserId(), toString(), message);
		// A null principal yields an error with null name and user id.
		return new AtomicError(null,null, toString(), message);
	}

	/* OBJECT */
	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "{}";
	}
}
