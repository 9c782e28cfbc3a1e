/*
 * Restricts a resource query by appending the configured folder to the ResourceFilter passed as
 * the first parameter. When clearFolders is set, the filter's folder list is first replaced with
 * an empty one, so client-supplied folders are dropped. The check never denies; it narrows the
 * request by changing it.
 */
package chain.base.mod.security.atomic;

import chain.error.AuthorizationError;
import chain.security.ChainPrincipal;

import inc.chaos.data.media.ResourceFilter;

import java.util.ArrayList;

public class FolderLimit extends AtomicBase
{
	public FolderLimit()
	{
		super();
	}

	public FolderLimit(String folder)
	{
		super();
		this.folder = folder;
	}


	@Override
	public
	void check(Object[] paras, ChainPrincipal principal) throws AuthorizationError
	{
		ResourceFilter filter = extractFilter(paras);
		if(clearFolders)
			filter.setFolderNames(new ArrayList<String>());
		filter.addFolderName(folder);
	}

	protected
	ResourceFilter extractFilter(Object[] paras)
	{
		// With no parameters, a fresh filter is returned and modified, so nothing the caller holds
		// is affected.
		if(paras == null || paras.length == 0)
			return new ResourceFilter();
		return (ResourceFilter)paras[0];
	}


	public
	String getFolder()
	{
		return folder;
	}

	public
	void setFolder(String folder)
	{
		this.folder = folder;
	}

	public
	boolean isClearFolders()
	{
		return clearFolders;
	}

	public
	void setClearFolders(boolean clearFolders)
	{
		this.clearFolders = clearFolders;
	}

	private String folder;
	/**
	 * Defaults to false, so client folders are kept and the configured one is added.
	 */
	protected boolean clearFolders = false;
}
