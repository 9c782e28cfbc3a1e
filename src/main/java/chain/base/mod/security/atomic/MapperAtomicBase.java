/*
 * Picks a delegate check from a map by a key that subclasses extract from the parameters, then
 * runs it. When there is no key or no match, defaultAtomic runs instead. That default is an
 * ErrorAtomic, so unmatched calls are denied unless another default is set.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import java.util.Map;

public abstract
class MapperAtomicBase extends AtomicBase
{
	protected MapperAtomicBase()
	{}

	protected MapperAtomicBase(Map<Object, AtomicSecurity> atomicMap)
	{
		this.atomicMap = atomicMap;
	}

	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		Object key = extractKey(paras, principal);
		AtomicSecurity atomic = null;
		// A null key skips the lookup and goes straight to the default.
		if(key != null)
			atomic = findAtomic(key, principal);
		if(atomic == null)
			atomic = getDefaultAtomic();
		atomic.check(paras, principal);
	}

	protected
	AtomicSecurity findAtomic(Object key, ChainPrincipal principal) throws AtomicError
	{
		// Exact map lookup by key equality; subclasses may override it, for example with prefix
		// matching.
		return getAtomicMap().get(key);
	}

	protected abstract
	Object extractKey(Object[] paras, ChainPrincipal principal) throws AuthorizationError;


	public
	Map<Object, AtomicSecurity> getAtomicMap()
	{
		return atomicMap;
	}

	public
	void setAtomicMap(Map<Object, AtomicSecurity> atomicMap)
	{
		this.atomicMap = atomicMap;
	}

	public
	AtomicSecurity getDefaultAtomic()
	{
		return defaultAtomic;
	}

	public
	void setDefaultAtomic(AtomicSecurity defaultAtomic)
	{
		this.defaultAtomic = defaultAtomic;
	}

	private AtomicSecurity defaultAtomic = new ErrorAtomic();
	private Map<Object, AtomicSecurity> atomicMap;

}
