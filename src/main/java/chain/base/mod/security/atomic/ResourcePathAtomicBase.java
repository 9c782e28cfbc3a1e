/*
 * Adapts the generic parameter-array check to checks that decide by resource path: the first
 * parameter is read as a ResourceFilter, its path is taken, and the path-based check is called.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import inc.chaos.data.media.ResourceFilter;

public abstract class ResourcePathAtomicBase extends AtomicBase
{

@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 String path = extractPath(paras);
 check(path, principal);
 }

protected abstract void check(String path,ChainPrincipal principal) throws AuthorizationError;

protected String extractPath(Object[] paras)
 {
 return extractFilter(paras).getPath();
 }

protected ResourceFilter extractFilter(Object[] paras)
 {
 // An absent or empty parameter array yields a fresh ResourceFilter instead of failing, while a
 // first parameter of another type throws ClassCastException.
 if(paras==null || paras.length==0)
  return new ResourceFilter();
 return (ResourceFilter)paras[0];
 }



}
