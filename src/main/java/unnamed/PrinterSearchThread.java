/*
 * A thread that, once started, passes the stored request to the callback's onEvent; the owner
 * field is only stored here.
 */
package unnamed;

class PrinterSearchThread extends Thread {
	final PrinterSearchOwner owner;
	private PrinterCallback callback;
	private IdentifiedObject2 request;

	PrinterSearchThread(PrinterSearchOwner owner, PrinterCallback callback, IdentifiedObject2 request) {
		this.owner = owner;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public final void run() {
		callback.onEvent(request);
	}
}
