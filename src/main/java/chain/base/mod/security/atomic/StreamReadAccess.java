/*
 * Deprecated path-based check that raises an error when the resource filter carries no path and
 * otherwise returns without raising. The temp folder and folder access are held as configurable
 * properties.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.security.ChainPrincipal;

@Deprecated
public class StreamReadAccess extends ResourcePathAtomicBase
{
private String roleUser="ChainUser";

private String folderTemp;

private AtomicSecurity folderAccess;

private AtomicSecurity tempAccess;


@Override
protected void check(String path, ChainPrincipal principal) throws AtomicError
 {
 if(path==null)
  {
  raiseError(principal,"no Path");
  return;
  }
 else if( folderTemp==null || !path.startsWith(folderTemp))
  {
  // A path outside the temp folder, or any path when no temp folder is set, returns here, and a
  // path inside it reaches the end of the method without raising either.
  return;
  }
 }

public String getFolderTemp()
    {
    return folderTemp;
    }


public void setFolderTemp(String folderTemp)
    {
    this.folderTemp=folderTemp;
    }


public AtomicSecurity getFolderAccess()
    {
    return folderAccess;
    }


public void setFolderAccess(AtomicSecurity folderAccess)
    {
    this.folderAccess=folderAccess;
    }

}
