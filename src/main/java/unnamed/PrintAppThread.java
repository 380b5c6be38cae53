/*
 * Background thread that fetches favourites from a PrintApp and hands them to its PrinterExample
 * owner.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class PrintAppThread extends Thread {
	boolean finished;
	final PrinterExample owner;
	private final PrintApp printApp;

	PrintAppThread(PrinterExample owner, PrintApp printApp) {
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
			PrinterExample.setFavourites(owner, app.getDocument());
		}
	}
}
