/*
 * Checks a principal against a configured sequence of role names, either requiring every role or
 * accepting any one of them. The inherited principal check runs first in both modes.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public class RoleListAtomic extends PrincipalAtomic
{
private Iterable<String> role;

/**
 * Selects all-roles matching when true; it is false unless set, so any-role matching is the
 * default.
 */
private boolean checkAnd;

public RoleListAtomic()
 {
 }

public RoleListAtomic(Iterable<String> role)
 {
 this.role = role;
 }

@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 super.check(paras, principal);
 if(isCheckAnd())
  checkAnd(paras,principal);
 else
  checkOr(paras,principal);
 }


private void checkAnd(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 // Each role is tested in order and raiseError is called for each role the principal lacks, e.g.
 // roles [a, b] with only a held calls it for b.
 for(String role:getRole())
  if(!principal.inRole(role))
   raiseError(principal);
 } // checkAnd()

private void checkOr(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 // Returns on the first held role; an empty role sequence falls through to raiseError, so in this
 // mode an empty list never grants access.
 for(String role:getRole())
  if(principal.inRole(role))
   return;
 raiseError(principal);
 }

@Override
public String toString()
 {
 return "RoleListAtomic{" + role + '}';
 }


public Iterable<String> getRole()
 {
 return role;
 }

public void setRole(Iterable<String> role)
 {
 this.role = role;
 }


public boolean isCheckAnd()
{
return checkAnd;
}

public void setCheckAnd(boolean checkAnd)
{
this.checkAnd=checkAnd;
}

}
