/*
 * Creates a request whose method is NOTIFY and whose URI is "*".
 */
package unnamed;

public class NotifyRequest extends SsdpRequest {

	/**
	 * <p>Constructor for NotifyRequest.</p>
	 */
	public NotifyRequest() {
		setMethod("NOTIFY");
		setURI("*");
	}

}
