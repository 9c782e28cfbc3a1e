/*
 * Exposes a Spring Security Authentication through the ChainPrincipal interface. Name and roles
 * are read from the authentication, and the user id is the name parsed as a number. Group and
 * numeric-role queries throw UnsupportedOperationException, and locale and language answers are
 * fixed.
 */
package chain.base.mod.security.spring;

import chain.security.ChainPrincipal;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

public class ChainSpringPrincipal implements ChainPrincipal
{
private final Authentication authentication;

public ChainSpringPrincipal(Authentication authentication)
{
this.authentication=authentication;
}

/**
 * Built without an Authentication, this throws a NullPointerException naming the field; getName
 * and toString catch it.
 */
protected Authentication getAuthentication()
{
if(authentication==null)
 throw new NullPointerException(getClass().getSimpleName()+".authentication");
return authentication;
}

@Override
public Long getUserId()
{
try {
    // A name of "42" gives 42, a non-numeric name such as "alice" gives null, and a null name
    // becomes the text "null" and also gives null.
    return Long.parseLong(String.valueOf(getName()));
} catch(Throwable e) {
    return null;
}
}

public boolean inRole(long role)
{
throw new UnsupportedOperationException( ".inRole not implemented" );
}

public boolean inGroup(String group)
{
throw new UnsupportedOperationException( ".inGroup not implemented" );
}

public boolean inGroup(long group)
{
throw new UnsupportedOperationException( ".inGroup not implemented" );
}

public boolean inLocale(String locale)
{
return false;
}

@Override
public String getName()
{
try {
    return getAuthentication().getName();
} catch(Throwable e) {
    return null;
}
}

public String getLang()
{
// Fixed language, independent of the authentication.
return "de";
}

@Override
public boolean inRole(String role)
{
// Matches only an authority equal to a SimpleGrantedAuthority with exactly this text, so any
// prefix the authority carries must be part of the role name.
return getAuthentication().getAuthorities().contains(new SimpleGrantedAuthority( role ));
}

@Override
public String toString()
{
try {
    Authentication auth=getAuthentication();
    return "ChainSpringPrincipal{"+getUserId()+", " + auth.getAuthorities() + '}';
  } catch(Exception e) {
    return "ChainSpringPrincipal{?"+e.getMessage()+"?}";
}
}

}
