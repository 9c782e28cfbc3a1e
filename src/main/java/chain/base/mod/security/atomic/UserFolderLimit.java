/*
 * Narrows a resource query to the current user's subfolder by adding a folder name to the
 * ResourceFilter passed as the first parameter. The caller holding that filter sees the change.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import inc.chaos.data.media.ResourceFilter;

public class UserFolderLimit extends FolderLimit
{


public UserFolderLimit()
 {
 }


public UserFolderLimit(String folder)
 {
 super(folder);
 }


@Override
public void check(Object[] paras,ChainPrincipal principal) throws AuthorizationError
 {
 if(principal==null)
  {
  raiseError(principal);
  return;
  }
 ResourceFilter filter = extractFilter(paras);
 // Folder "users" and user id 7 give the folder name "users/7".
 filter.addFolderName( getFolder() + '/' + principal.getUserId() );
 }


}
