/*
 * Deprecated alias that re-declares checkCall from the atomic ChainSecurity interface in this
 * package.
 */
package chain.base.mod.security;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

@Deprecated
public
interface ChainSecurity extends chain.security.atomic.ChainSecurity
{

	void checkCall(String callName, Object[] paras, ChainPrincipal principal) throws AuthorizationError;
}
