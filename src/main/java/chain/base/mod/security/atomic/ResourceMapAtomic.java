/*
 * Maps a resource path, taken from a ResourceFilter or a String first parameter, to a delegate
 * check. findAtomic rejects any path containing ".." and returns the check of the first map key
 * that is a string prefix of the path. Without a match, the base default applies.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import inc.chaos.data.media.ResourceFilter;

import java.util.Map;

public class ResourceMapAtomic extends MapperAtomicBase
{
	public ResourceMapAtomic()
	{}

	public ResourceMapAtomic(Map<Object, AtomicSecurity> atomicMap)
	{
		super(atomicMap);
	}

	@Override
	protected
	Object extractKey(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		return extractPath(paras);
	}

	@Override
	protected
	AtomicSecurity findAtomic(Object key, ChainPrincipal principal) throws AtomicError
	{
		String keyPath = key.toString();
		if(keyPath.contains(".."))
			raiseError(principal, "Invalid path");
		// With overlapping keys such as "pub/" and "pub/img/", which one wins depends on the map's
		// iteration order.
		for (Object o : getAtomicMap().keySet())
			if(keyPath.startsWith(o.toString()))
				return getAtomicMap().get(o);
		return null;
	}

	protected
	String extractPath(Object[] paras)
	{
		if(paras[0] instanceof ResourceFilter)
			return ((ResourceFilter)paras[0]).getPath();
		// Any other parameter type fails here with a ClassCastException.
		return (String)paras[0];
	}
}
