package chain.base.core.data;

/**
 * the user owning an entity
 */
public
class ChainOwner
{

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
	 * Boxed, so null until set; ChainOwnerLimit writes the caller's id here.
	 */
	private Long myUserId;

}
