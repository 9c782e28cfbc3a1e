/* Stand-in for the maker's media library (inc.chaos.data.media), which is not served: only what this module calls. */
package inc.chaos.data.media;

import java.util.ArrayList;
import java.util.List;

/**
 * a query for resources: a path and the folders it is limited to (null: no limit)
 */
public
class ResourceFilter
{

	public
	void addFolderName(String folderName)
	{
		if (myFolderNames == null)
			myFolderNames = new ArrayList<String>();
		myFolderNames.add(folderName);
	}

	public
	String getPath()
	{
		return myPath;
	}

	public
	void setPath(String value)
	{
		myPath = value;
	}

	public
	List<String> getFolderNames()
	{
		return myFolderNames;
	}

	public
	void setFolderNames(List<String> value)
	{
		myFolderNames = value;
	}

	private String myPath;
	private List<String> myFolderNames;

}
