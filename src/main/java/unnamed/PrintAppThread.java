/*
 * Background thread that fetches favourites from a PrintApp and hands them to its
 * PrinterSearchController owner.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class PrintAppThread extends Thread {
	boolean finished;
	final PrinterSearchController owner;
	private final PrintApp printApp;

	PrintAppThread(PrinterSearchController owner, PrintApp printApp) {
		this.owner = owner;
		this.printApp = printApp;
	}

	@Override
	public void run() {
		// finished becomes true on entry, before getDocument is called.
		this.finished = true;
		final PrintApp app = this.printApp;
		// With no PrintApp, only the flag is set and the owner receives nothing.
		if (app != null) {
			owner.setPrinters(app.getDocument());
		}
	}
}
