/*
 * Requires a principal, then overwrites the user id of the owner taken from the parameters with
 * the caller's user id. The call therefore acts on the caller's data whatever id the client sent.
 */
package chain.base.mod.security.atomic;

import chain.base.core.data.ChainOwner;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public class ChainOwnerLimit extends PrincipalAtomic
{
	public ChainOwnerLimit()
	{
		super();
	}


	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		super.check(paras, principal);
		// Subclasses override getOwner; a null owner is a failure, not a pass.
		ChainOwner owner = getOwner(principal, paras);
		if (owner == null)
			throw createError(principal, "No owner");
		limitOwner(principal, owner);
	}

	protected
	ChainOwner getOwner(ChainPrincipal principal, Object[] paras) throws AuthorizationError
	{
		try
		{
			return (ChainOwner)paras[0];
		} catch (Exception e)
		{
			// A null or empty array or a non-ChainOwner first parameter becomes an AtomicError.
			throw createError(principal, e.getMessage());
		}
	}

	protected
	void limitOwner(ChainPrincipal principal, ChainOwner owner)
	{
		owner.setUserId(principal.getUserId());
	}

}
