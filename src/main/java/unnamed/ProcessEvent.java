/*
 * Describes a state change as an EventObject carrying the cause, the previous and next Context4
 * states, a caller-supplied object and optionally an exception. The constructors fill every field
 * through the setters, and the six-argument form delegates to the five-argument one before storing
 * the error.
 */
package unnamed;

import java.util.EventObject;

public class ProcessEvent extends EventObject
{
	/**
	 * Declared explicitly so the serialized form keeps one version identifier as the class
	 * changes.
	 */
	private static final long serialVersionUID = 3966730838956160070L;
	
	private Orderable cause;
	private Context4 nextState; 
	private Object userObject; 
	private Context4 previousState; 
	/**
	 * Null unless the six-argument constructor was used.
	 */
	private Exception error; 
	
	/**
	 * Constructs an event.
	 * @param source The source of the event
	 * @param cause The cause of the event
	 * @param previous The previous state 
	 * @param newState The next state 
	 * @param userObject A user defined object
	 */
	public ProcessEvent(Object source, Orderable cause, Context4 previous, Context4 newState, Object userObject)
	{
		// EventObject rejects a null source with IllegalArgumentException, so every event needs a
		// source.
		super(source); 
		setCause(cause);
		setPreviousState(previous);
		setNextState(newState);
		setUserObject(userObject);
	}
	
	/**
	 * Constructs an event.
	 * @param source The source of the event
	 * @param cause The cause of the event
	 * @param previous The previous state 
	 * @param newState The next state 
	 * @param userObject A user defined object
	 * @param error An associated exception
	 */
	public ProcessEvent(Object source, Orderable cause, Context4 previous, Context4 newState, Object userObject, Exception error)
	{
		this(source, cause, previous, newState, userObject);
		this.error = error; 
	}
	
	/**
	 * Gets the previous state.
	 * @return The value of previous 
	 */
	public Context4 getPreviousState()
	{
		return previousState;
	}

	/**
	 * Sets the value of previous state.
	 * @param state The value of the previous state  
	 */
	protected final void setPreviousState(Context4 state)
	{
		// The setters are final because the constructor calls them, so a subclass cannot run
		// overridden code on a half-built event.
		this.previousState = state;
	}

	/**
	 * Gets the next state.
	 * @return The value of newState 
	 */
	public Context4 getNextState()
	{
		return nextState;
	}

	/**
	 * Sets the value of cause.
	 * @param cause The value to set  
	 */
	protected final void setCause(Orderable cause)
	{
		this.cause = cause;
	}

	/**
	 * Sets the value of next state.
	 * @param state The value of the next state  
	 */
	protected final void setNextState(Context4 state)
	{
		this.nextState = state;
	}
	
	/**
	 * Sets the value of userObject.
	 * @param object The value of the user object
	 */
	protected final void setUserObject(Object object)
	{
		this.userObject = object;
	}

	/**
	 * Gets the cause.
	 * @return The value of cause
	 */
	public Orderable getCause()
	{
		return cause;
	}

	/**
	 * Gets the user object.
	 * @return The value of userObject
	 */
	public Object getUserObject()
	{
		return userObject;
	}

	/**
	 * Gets the associated exception.
	 * @return The value of error, or null if none was given
	 */
	public Exception getError()
	{
		return error;
	}

}
