/*
 * Denies with an AtomicError when no principal is given. Subclasses call super.check first so
 * their later code can dereference the principal.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public class PrincipalAtomic extends AtomicBase
{
	public PrincipalAtomic()
	{
		super();
	}


	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		if (principal == null)
			raiseError(principal);
	}

}
