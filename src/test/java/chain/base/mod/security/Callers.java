package chain.base.mod.security;

import static org.junit.Assert.fail;

import chain.base.mod.security.atomic.AtomicSecurity;
import chain.base.mod.security.spring.ChainSpringPrincipal;
import chain.error.AtomicError;
import chain.security.ChainPrincipal;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;

/**
 * callers as a service gets them: Spring Security authentications seen through ChainSpringPrincipal;
 * and the refusal of a caller by an atomic
 */
public
class Callers
{

	public static
	ChainPrincipal caller(String name, String... roles)
	{
		// The name doubles as the user id when it is numeric; credentials are null and the roles
		// become authorities.
		return new ChainSpringPrincipal(UsernamePasswordAuthenticationToken.authenticated(name, null, AuthorityUtils.createAuthorityList(roles)));
	}

	public static
	void refused(AtomicSecurity atomic, Object para, ChainPrincipal principal)
	{
		try
		{
			// A null para becomes an array holding null, not a null array.
			atomic.check(new Object[]{para}, principal);
			// fail throws AssertionError, which the catch below doesn't swallow; only AtomicError
			// counts as a refusal.
			fail(atomic + " passed " + para);
		} catch (AtomicError expected)
		{}
	}

}
