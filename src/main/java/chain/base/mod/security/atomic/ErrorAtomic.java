/*
 * Always denies: check raises an AtomicError without a message. MapperAtomicBase uses it as its
 * default.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public
class ErrorAtomic extends AtomicBase implements AtomicSecurity
{
	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		raiseError(principal);
	}

}
