/*
 * A single check over call parameters and principal: it returns to allow the call or throws to
 * deny it.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public interface AtomicSecurity
{
	String DEFAULT_ATOMIC_NAME = "defaultAtomic";

	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError;
}
