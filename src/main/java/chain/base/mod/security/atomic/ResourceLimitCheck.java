/*
 * Path check that asks the configured limit which folders are allowed, by running it on an empty
 * ResourceFilter. It then requires the normalized path to lie inside one of those folders.
 * Example: limit FolderLimit("docs") gives [docs]; "docs/a/../b.txt" normalizes to "docs/b.txt"
 * and passes, while "img/x" fails.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import inc.chaos.data.media.ResourceFilter;

import java.nio.file.Paths;
import java.util.List;

public class ResourceLimitCheck extends ResourcePathAtomicBase
{

	@Override
	protected
	void check(String path, ChainPrincipal principal) throws AuthorizationError
	{
		ResourceFilter limitFilter = new ResourceFilter();
		limit.check(new Object[]{limitFilter}, principal);
		// If the limit leaves the folder list null, no folder restriction applies.
		if(limitFilter.getFolderNames() != null)
			checkFolderNames(path, limitFilter.getFolderNames(), principal);
	}

	protected
	void checkFolderNames(String path, List<String> folderNames, ChainPrincipal principal) throws AtomicError
	{
		// Path.startsWith compares whole name elements, so "docs2/x" does not fall under "docs";
		// an empty folder list always fails.
		for(String folderName : folderNames)
			if(Paths.get(path).normalize().startsWith(Paths.get(folderName)))
				return; // pass check

		raiseError(principal, path); // fail check
	}


	public
	AtomicSecurity getLimit()
	{
		return limit;
	}

	public
	void setLimit(AtomicSecurity limit)
	{
		this.limit = limit;
	}

	protected AtomicSecurity limit;

}
