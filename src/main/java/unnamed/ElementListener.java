/*
 * Called when an element starts and ends; either call may throw ParseException.
 */
package unnamed;

public abstract interface ElementListener {

	public abstract void elementStarted(ElementBuilder builder) throws ParseException;

	public abstract void elementEnded(ElementBuilder builder) throws ParseException;
}
