/*
 * Passes 1 and the event type to TimedBase, keeps the timestamp and counter, and exposes only the
 * timestamp through a getter.
 */
package unnamed;

/**
 * A timed record holding a timestamp and a sequence counter.
 */
public class TimedRecord extends TimedBase
{
	private long timestamp;

	private int sequence;
	
	TimedRecord(int eventType, long timestamp, int counter)
	{
		super(1,eventType);
		this.timestamp = timestamp;
		this.sequence = counter;
	}
	
	public long getTimestamp()
	{
		return timestamp;
	}
}
