/*
 * Requires a principal with a user id. It then forces the owner filter of the first parameter to
 * the caller's user id, creating a ChainOwnerFilter when none is set, so queries return only the
 * caller's records.
 */
package chain.base.mod.security.atomic;

import chain.base.core.data.ChainOwnerFilter;
import chain.base.core.data.ChainOwnerFiltered;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OwnerFilterLimit extends PrincipalAtomic
{

	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		super.check(paras, principal);
		if(principal.getUserId() == null)
			raiseError(principal);

		// With no parameters, a local anonymous ChainOwnerFiltered is created so the cast and
		// limit below have a target.
		if(paras == null || paras.length == 0)
		{
			log.warn("TEMP FIX : for paras ", paras);
			paras = new Object[1];
			paras[0] = new ChainOwnerFiltered(){
				private ChainOwnerFilter filter;

				@Override
				public
				ChainOwnerFilter getOwner()
				{
					return filter;
				}

				@Override
				public
				void setOwner(ChainOwnerFilter owner)
				{
					filter = owner;
				}
			};
		}
		ChainOwnerFiltered filter = (ChainOwnerFiltered)paras[0];
		limitOwner(principal, filter);
	}

	protected
	void limitOwner(ChainPrincipal principal, ChainOwnerFiltered filter)
	{
		// An existing filter keeps its other settings; only its user id is overwritten.
		if(filter.getOwner() == null)
			filter.setOwner(new ChainOwnerFilter(principal.getUserId()));
		else
			filter.getOwner().setUserId(principal.getUserId());
	}

	private static final Logger log = LoggerFactory.getLogger(OwnerFilterLimit.class);

}
