package chain.base.mod.security;

import chain.base.mod.security.spring.ChainSpringPrincipal;
import chain.security.ChainPrincipal;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;

/**
 * callers as a service gets them: Spring Security authentications seen through ChainSpringPrincipal
 */
public
class Callers
{

	public static
	ChainPrincipal caller(String name, String... roles)
	{
		return new ChainSpringPrincipal(UsernamePasswordAuthenticationToken.authenticated(name, null, AuthorityUtils.createAuthorityList(roles)));
	}

}
