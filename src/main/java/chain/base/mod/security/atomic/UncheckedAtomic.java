/*
 * Permits every call: its check accepts any parameters and any principal, including null, and
 * never raises an error.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public class UncheckedAtomic extends AtomicBase
{

@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 }


}
