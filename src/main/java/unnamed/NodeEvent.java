package unnamed;

import java.util.EventObject;

/**
 * Carries the origin item, the previous and target details, a user object and an optional
 * exception.
 */
public class NodeEvent extends EventObject
{

	/**
	 * Keep this value unchanged so that serialized events stay compatible.
	 */
	private static final long serialVersionUID = 3966730838956160070L;
	private SortableItem             origin;
	private Exception                error;
	private Object                   userObject;
	private ErrorDetail previous;
	private ErrorDetail target;

	public NodeEvent(Object source, SortableItem origin, ErrorDetail previous, ErrorDetail target, Object userObject)
	{
		super(source);
		setOrigin(origin);
		setPrevious(previous);
		setTarget(target);
		setUserObject(userObject);
	}

	/**
	 * Same as the five-argument constructor, but also records the exception.
	 */
	public NodeEvent(Object source, SortableItem origin, ErrorDetail previous, ErrorDetail target, Object userObject, Exception error)
	{
		this(source, origin, previous, target, userObject);
		this.error = error;
	}

	/**
	 * @return the previous
	 */
	public ErrorDetail getPrevious() {
		return previous;
	}
	
	/**
	 * @return the target
	 */
	public ErrorDetail getTarget() {
		return target;
	}

	/**
	 * @param type The previous to set.
	 */
	protected final void setPrevious(ErrorDetail type) {
		previous = type;
	}

	/**
	 * @param type The target to set.
	 */
	protected final void setTarget(ErrorDetail type) {
		target = type;
	}

	/**
	 * @param origin
	 *            The origin to set.
	 */
	protected final void setOrigin(SortableItem origin)
	{
		this.origin = origin;
	}

	/**
	 * @param userObject
	 *            The userObject to set.
	 */
	protected final void setUserObject(Object userObject)
	{
		this.userObject = userObject;
	}
}
