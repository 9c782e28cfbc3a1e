package chain.security;

/**
 * the caller of a request
 */
public
interface ChainPrincipal
{

	String getName();

	/**
	 * May be null; ChainSpringPrincipal gives null for a caller named bob.
	 */
	Long getUserId();

	boolean inRole(String role);

}
