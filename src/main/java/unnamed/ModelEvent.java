/*
 * Event carrying a source, an ObjectIdentifier payload and a results value.
 */
package unnamed;

import java.util.EventObject;

public class ModelEvent extends EventObject
{
	private static final long		serialVersionUID	= 7916507798848195425L;

	/**
	 * Each event gets its own new Counter; getResults returns that same instance on every call.
	 */
	private AsnValue			results				= new Counter();

	private ObjectIdentifier		payload;

	public ModelEvent(Object source, ObjectIdentifier payload) {
		super(source);
		this.payload = payload;
	}

	public ObjectIdentifier getPayload() {
		return payload;
	}

	public AsnValue getResults() {
		return results;
	}

}
