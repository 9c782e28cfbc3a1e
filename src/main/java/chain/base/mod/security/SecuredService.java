/*
 * Per-call setup and teardown hooks that ChainSecurityAdvise runs around each intercepted method.
 */
package chain.base.mod.security;

public
interface SecuredService
{

	void initCall(String callName, Object[] paras) throws Throwable;

	void clearCall() throws Throwable;

}
