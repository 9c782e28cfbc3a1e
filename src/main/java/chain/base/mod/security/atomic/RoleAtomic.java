/*
 * Grants access when the principal holds the single configured role, after the inherited principal
 * check has run, and raises an authorization error otherwise.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

public class RoleAtomic extends PrincipalAtomic
{
private String role;


public RoleAtomic()
 {
 }


public RoleAtomic(String role)
 {
 this.role = role;
 }


@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 super.check(paras, principal);
 // The role is passed on as stored, so with the no-argument constructor and no setter call, null
 // reaches inRole.
 if(principal.inRole(getRole()))
  return;
 raiseError(principal);
 }


@Override
public String toString()
 {
 return "RoleAtomic{"+role+'}';
 }


public String getRole()
 {
 return role;
 }

public void setRole(String role)
 {
 this.role = role;
 }

}
