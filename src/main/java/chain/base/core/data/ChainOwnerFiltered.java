package chain.base.core.data;

/**
 * a query that may be limited to one owner
 */
public
interface ChainOwnerFiltered
{

	/**
	 * Null until set; OwnerFilterLimit creates the filter or overwrites its id.
	 */
	ChainOwnerFilter getOwner();

	void setOwner(ChainOwnerFilter owner);

}
