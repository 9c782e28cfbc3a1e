package chain.base.core.data;

/**
 * an entity with an owner
 */
public
interface ChainOwned
{

	/**
	 * May be null, as ChainEntityBase returns before an owner is set.
	 */
	ChainOwner getOwner();

}
