/*
 * Groups the service objects for one PrinterMibParser, all built from that same context in the
 * constructor. Every member but connection is final, so only connection can be replaced after
 * construction.
 */
package unnamed;

class ServiceHolder {

	final PrinterMibParser context;
	public final ValueHolder3 sessionState;
	public ValueHolder5  connection;
	public final SequenceCounter  requestQueue;
	public final ProgressState scheduler;
	public final SequenceCounter timer;
	public final SequenceCounter cache;
	public final SequenceCounter listener;
	public final SequenceCounter monitor;

	ServiceHolder(PrinterMibParser context) {
		this.context = context;

		sessionState = new ValueHolder3(this.context);
		connection = new ValueHolder5(this.context);
		requestQueue = new SequenceCounter(this.context);
		scheduler = new ProgressState(this.context);
		// timer, cache, listener and monitor are separate SequenceCounter instances sharing one
		// context.
		timer = new SequenceCounter(this.context);
		cache = new SequenceCounter(this.context);
		listener = new SequenceCounter(this.context);
		monitor = new SequenceCounter(this.context);
	}

}
