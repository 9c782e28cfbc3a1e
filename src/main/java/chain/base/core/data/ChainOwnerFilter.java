package chain.base.core.data;

/**
 * limits a query to the entities of one owner
 */
public
class ChainOwnerFilter
{
	public ChainOwnerFilter(Long userId)
	{
		setUserId(userId);
	}

	public
	Long getUserId()
	{
		return myUserId;
	}

	public
	void setUserId(Long value)
	{
		myUserId = value;
	}

	/**
	 * Boxed; OwnerFilterLimit overwrites any earlier value with the caller's id.
	 */
	private Long myUserId;

}
