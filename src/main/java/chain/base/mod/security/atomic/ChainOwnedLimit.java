/*
 * Variant of ChainOwnerLimit whose owner comes from a ChainOwned first parameter. An entity
 * without an owner gets a new empty ChainOwner attached, so the inherited check can stamp the
 * caller's user id into it.
 */
package chain.base.mod.security.atomic;

import chain.base.core.data.ChainEntityBase;
import chain.base.core.data.ChainOwned;
import chain.base.core.data.ChainOwner;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

/**
 * limits ChainOwned paras to the callers own userId
 */
public class ChainOwnedLimit extends ChainOwnerLimit
{
	@Override
	protected
	ChainOwner getOwner(ChainPrincipal principal, Object[] paras) throws AuthorizationError
	{
		try{
			ChainOwned owned = (ChainOwned)paras[0];
			if(owned.getOwner() != null)
				return owned.getOwner();
			ChainEntityBase entity = (ChainEntityBase)owned;
			entity.setOwner(new ChainOwner());
			return entity.getOwner();
		}catch (Exception e)
		{
			// A missing first parameter, wrong type or non-ChainEntityBase owned object all end up
			// here as an AtomicError with the exception message.
			throw createError(principal, e.getMessage());
		}
	}
}
