/*
 * Holds a settable owner, which stays null until setOwner is called.
 */
package chain.base.core.data;

/**
 * base of the owned entities
 */
public
class ChainEntityBase implements ChainOwned
{

	@Override
	public
	ChainOwner getOwner()
	{
		return myOwner;
	}

	public
	void setOwner(ChainOwner value)
	{
		myOwner = value;
	}

	private ChainOwner myOwner;

}
