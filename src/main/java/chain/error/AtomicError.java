/*
 * An authorization refusal that also names the refused user, the user id and the atomic that
 * refused.
 */
package chain.error;

/**
 * an atomic security check refused its caller
 */
public
class AtomicError extends AuthorizationError
{
	public AtomicError(String userName, Long userId, String atomic, String message)
	{
		// Module and request start as null and can be filled in later through the inherited
		// setters.
		super(null, null, message);
		myUserName = userName;
		myUserId = userId;
		myAtomic = atomic;
	}

	/* OBJECT */
	@Override
	public
	String getMessage()
	{
		// For example, with module "shop", request "refund", user "42", no id and atomic
		// "RoleAtomic{admin}", this gives "Not authorized shop:refund (user 42/null by
		// RoleAtomic{admin})".
		return super.getMessage() + " (user " + myUserName + "/" + myUserId + " by " + myAtomic + ")";
	}

	private final String myUserName;
	private final Long myUserId;
	private final String myAtomic;

}
