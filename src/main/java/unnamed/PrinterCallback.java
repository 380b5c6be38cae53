/*
 * Callback that receives an IdentifiedObject2 when an event occurs.
 */
package unnamed;

public interface PrinterCallback
{
	public abstract void onEvent(IdentifiedObject2 object);
}
