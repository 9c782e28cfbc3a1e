/*
 * An unchecked error saying which module and request a caller was refused. Its message is built
 * from the module name, the request name and an optional detail.
 */
package chain.error;

/**
 * a caller may not make a request of a module
 */
public
class AuthorizationError extends ChainError
{
	/**
	 * Every part is null, so the message reads "Not authorized null:null".
	 */
	public AuthorizationError()
	{
		this(null, null, null);
	}

	public AuthorizationError(String moduleName, String requestName)
	{
		this(moduleName, requestName, null);
	}

	public AuthorizationError(String moduleName, String requestName, String message)
	{
		setModuleName(moduleName);
		setRequestName(requestName);
		myDetail = message;
	}

	/* OBJECT */
	@Override
	public
	String getMessage()
	{
		// For example, module "shop", request "cancel" and detail "closed" give "Not authorized
		// shop:cancel closed". With a null detail there is no trailing space.
		return "Not authorized " + myModuleName + ":" + myRequestName + (myDetail == null ? "" : " " + myDetail);
	}

	/* GETTER & SETTER & IS & HAS */
	public
	void setModuleName(String value)
	{
		myModuleName = value;
	}

	/**
	 * The module and request stay settable so that a caller can name them after the error is
	 * built; the detail is fixed by the constructor.
	 */
	public
	void setRequestName(String value)
	{
		myRequestName = value;
	}

	private String myModuleName;
	private String myRequestName;
	private final String myDetail;

}
