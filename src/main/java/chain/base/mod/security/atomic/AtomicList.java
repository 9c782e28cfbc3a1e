/*
 * Runs each contained check in list order. The first failure propagates and skips the rest, and an
 * empty list allows the call.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import java.util.List;

public class AtomicList extends AtomicBase
{
	/**
	 * Leaves the list null, so setAtomics must be called before check.
	 */
	public AtomicList()
	{}

	public AtomicList(List<AtomicSecurity> atomics)
	{
		this.atomics = atomics;
	}

	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		for (AtomicSecurity atomic : atomics)
			atomic.check(paras, principal);
	}


	@Override
	public String toString()
	{
		return "AtomicList{" + atomics +  '}';
	}

	private List<AtomicSecurity> atomics;

	public List<AtomicSecurity> getAtomics()
	{
		return atomics;
	}

	public void setAtomics(List<AtomicSecurity> atomics)
	{
		this.atomics = atomics;
	}
}
