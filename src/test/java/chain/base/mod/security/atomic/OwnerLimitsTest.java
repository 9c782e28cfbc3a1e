/*
 * Tests the atomics that write the caller's user id into request parameters: an owner, an owned
 * entity, an owner filter on a query, and a configurable property limit. Callers come from
 * Callers.caller, whose numeric name gives the user id.
 */
package chain.base.mod.security.atomic;

import static chain.base.mod.security.Callers.caller;
import static chain.base.mod.security.Callers.refused;
import static org.junit.Assert.*;

import chain.base.core.data.ChainEntityBase;
import chain.base.core.data.ChainOwner;
import chain.base.core.data.ChainOwnerFilter;
import chain.base.core.data.ChainOwnerFiltered;
import chain.error.AuthorizationError;

import inc.chaos.data.media.ResourceFilter;

import org.junit.Test;

public
class OwnerLimitsTest
{

	@Test
	public
	void ownerLimitsSetTheCallersId()
	{
		ChainOwner owner = new ChainOwner();
		owner.setUserId(7L);
		// The existing id 7 is replaced by the caller's id 42.
		new ChainOwnerLimit().check(new Object[]{owner}, caller("42"));
		assertEquals(Long.valueOf(42), owner.getUserId());

		ChainEntityBase entity = new ChainEntityBase();
		// The entity starts with no owner; afterwards it has one carrying id 42.
		new ChainOwnedLimit().check(new Object[]{entity}, caller("42"));
		assertEquals(Long.valueOf(42), entity.getOwner().getUserId());
	}

	@Test
	public
	void ownerLimitRefusesWhatHoldsNoOwner()
	{
		// Both a null parameter and one that is not an owner are refused.
		for (Object para : new Object[]{null, "no owner"})
			refused(new ChainOwnerLimit(), para, caller("42"));
	}

	@Test
	public
	void ownerFilterLimitFiltersToTheCaller()
	{
		ChainOwnerFiltered query = new ChainOwnerFiltered()
		{
			private ChainOwnerFilter filter;

			public ChainOwnerFilter getOwner()
			{
				return filter;
			}

			public void setOwner(ChainOwnerFilter owner)
			{
				filter = owner;
			}
		};
		// The query has no filter yet, so one is created with the caller's id.
		new OwnerFilterLimit().check(new Object[]{query}, caller("42"));
		assertEquals(Long.valueOf(42), query.getOwner().getUserId());
		query.getOwner().setUserId(7L);
		// An existing filter is reused, and its id 7 is overwritten with 42.
		new OwnerFilterLimit().check(new Object[]{query}, caller("42"));
		assertEquals(Long.valueOf(42), query.getOwner().getUserId());
		// "bob" is not a number, so the caller has no user id and is refused.
		refused(new OwnerFilterLimit(), query, caller("bob"));
	}

	@Test
	public
	void propertyLimitSetsTheCallersIdOrAFixedValue()
	{
		ChainOwner owner = new ChainOwner();
		// By default the limit sets "userId" on parameter 0 to the caller's id.
		new PropertyLimit().check(new Object[]{owner}, caller("42"));
		assertEquals(Long.valueOf(42), owner.getUserId());

		// Parameter 1's "path" gets the fixed value "public" instead of the caller's id.
		PropertyLimit limit = new PropertyLimit();
		limit.setParaIndex(1);
		limit.setProperty("path");
		limit.setValue("public");
		ResourceFilter filter = new ResourceFilter();
		limit.check(new Object[]{owner, filter}, caller("42"));
		assertEquals("public", filter.getPath());
	}

	@Test(expected = AuthorizationError.class)
	public
	void propertyLimitRefusesAParaWithoutTheProperty()
	{
		// ResourceFilter has no "userId" property, so the default limit refuses it.
		new PropertyLimit().check(new Object[]{new ResourceFilter()}, caller("42"));
	}

}
