/*
 * Hands the authorization decision to another AtomicSecurity chosen by the principal's role.
 * Candidate roles come from the configured role list when it is non-empty, otherwise from the role
 * map's keys. The first candidate the principal holds that has a mapped check runs that check and
 * ends the search. When nothing decides, the default check runs, or an error is raised if no
 * default is set. The role map must be set before check or toString is called, since both read it.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoleMapAtomic extends AtomicBase
{
private final static Logger log = LoggerFactory.getLogger(RoleMapAtomic.class);

/**
 * Ordered candidate roles; it starts as an empty list, so by default the role map's keys are the
 * candidates.
 */
private List<String> myAtomicRoles;

private Map<String,AtomicSecurity>  myRoleMap;

/**
 * Fallback check used when no candidate role decides; it may be null.
 */
private AtomicSecurity defaultAtomic;


public RoleMapAtomic()
 {
 setAtomicRoles(new ArrayList<String>());
 }


protected void check(Object[] paras,ChainPrincipal principal, Iterable<String> roles, AtomicSecurity defaultAtomic)
{
    // A null principal or null role sequence skips the search and goes straight to the fallback.
    if (principal != null && roles != null)
        for (String role : roles)
            if (principal.inRole(role)) {
                AtomicSecurity sec = getRoleMap().get(role);
                log.debug("Checking {} {} {}", principal, role, sec);
                // A held role without a mapped check is skipped so a later role can still decide,
                // e.g. candidates [admin, user], both held, map has only user to X: admin is
                // skipped and X runs.
                if (sec == null)
                    continue;
                sec.check(paras, principal);
                return;
            }

    log.trace("No Role matched using default {} for {}", defaultAtomic, principal);
    if (defaultAtomic != null)
        defaultAtomic.check(paras, principal);
    else
        raiseError(principal, "No role matched");
}


@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
{
    // With the default empty role list, candidate order follows the role map's own iteration
    // order.
    check(paras, principal,
            getAtomicRoles()!=null && !getAtomicRoles().isEmpty()?getAtomicRoles():getRoleMap().keySet(),
            getDefaultAtomic());
}

/**
 * Variant that, when a role list is set, ignores the principal's roles and runs the mapped check
 * of the first listed role that has one. Without a list it runs every mapped check whose role the
 * principal holds, and it uses the default only when the principal is null.
 */
public void check_OLD(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 if(myAtomicRoles!=null && !myAtomicRoles.isEmpty())
  {
  for(String role:getAtomicRoles())
   {
   AtomicSecurity sec=getRoleMap().get(role);
   if(sec!=null)
    {
    sec.check(paras, principal);
    log.debug("Checking {} {} {}",principal,role,sec);
    return;
    }
   }
  }
 else if(principal!=null)
  {
  for(Map.Entry<String,AtomicSecurity> entry:getRoleMap().entrySet())
   if(principal.inRole(entry.getKey()))
    {
    log.debug("Checking "+entry.getValue());
    entry.getValue().check(paras, principal);
    }
  }
 else if(defaultAtomic!=null)
  defaultAtomic.check(paras, principal);

 }


public List<String> getAtomicRoles() {
    return myAtomicRoles;
}


public void setAtomicRoles(List<String> value)
 {
 myAtomicRoles = value;
 }


public Map<String,AtomicSecurity> getRoleMap()
 {
 return myRoleMap;
 }


public void setRoleMap(Map<String,AtomicSecurity> value)
 {
 myRoleMap = value;
 }


public AtomicSecurity getDefaultAtomic()
{
return defaultAtomic;
}

public void setDefaultAtomic(AtomicSecurity defaultAtomic)
{
this.defaultAtomic=defaultAtomic;
}

@Override
public String toString()
{
return "RoleMapAtomic{"+
        "roles="+(getAtomicRoles()!=null && !getAtomicRoles().isEmpty()?getAtomicRoles():getRoleMap().keySet())+
        ", map="+myRoleMap.size()+
        ", default="+defaultAtomic+'}';
}

}
