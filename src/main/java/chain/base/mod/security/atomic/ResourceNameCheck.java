/*
 * Validates a resource path. It rejects a null path and any path containing "..". When startsWith
 * is set, it also rejects paths without that plain string prefix. Example: with "media/",
 * "media/a.png" passes and "media2/a" fails.
 */
package chain.base.mod.security.atomic;

import chain.error.AtomicError;
import chain.security.ChainPrincipal;

public class ResourceNameCheck extends ResourcePathAtomicBase
{
	public ResourceNameCheck()
	{}

	public ResourceNameCheck(String startsWith)
	{
		this.startsWith = startsWith;
	}

	@Override
	protected
	void check(String path, ChainPrincipal principal) throws AtomicError
	{
		if(path == null)
			raiseError(principal, "No path");
		else if(path.contains(".."))
			raiseError(principal, "Invalid path");
		else if(startsWith != null && !path.startsWith(startsWith))
			raiseError(principal, "Invalid path");
	}

	public
	String getStartsWith()
	{
		return startsWith;
	}

	public
	void setStartsWith(String startsWith)
	{
		this.startsWith = startsWith;
	}

	@Override
	public
	String toString()
	{
		// This text becomes the description in AtomicErrors built by createError.
		return new StringBuilder()
				.append("ResouceNameCheck{")
				.append("start='").append(startsWith).append('\'')
				.append('}').toString();
	}

	private String startsWith;
}
