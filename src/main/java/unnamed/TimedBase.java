/*
 * Base of the timed records: the record's version and its event type, both fixed at construction.
 */
package unnamed;

public abstract class TimedBase {
	final int version;
	final int eventType;

	protected TimedBase(int version, int eventType) {
		this.version = version;
		this.eventType = eventType;
	}
}
