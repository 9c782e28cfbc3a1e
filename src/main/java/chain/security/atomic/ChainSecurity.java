package chain.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

/**
 * checks whether a caller may make a request of a module
 */
public
interface ChainSecurity
{

	/**
	 * Allows by returning and refuses by throwing; paras and principal may be null.
	 */
	void checkCall(String callName, Object[] paras, ChainPrincipal principal) throws AuthorizationError;

}
