package unnamed;

import java.util.TreeSet;

import com.syveza.motoprint.mobile.R;

/**
 * Shows printers found by discovery; a minute-long timer ends the search unless it is stopped or
 * times out first.
 */
class PrinterDiscovery extends PrinterListFragment3 implements Task {
	private TimeoutTask discoveryTimer;

	PrinterDiscovery(final PrinterListFragment4 parent) {
		super(parent, new TreeSet<Printer>(sharedHelper), false);
	}

	@Override
	public void onText(final String text) {
	}

	@Override
	protected String titleFor(final int code) {
		final String s = fragment.getString(R.string.no_printers_found);
		if (discoveryTimer != null) {
			discoveryTimer.cancel();
			discoveryTimer = null;
		}
		// The timer is cancelled first so a late timeout cannot run after the no-printers result
		// has been reported.
		sendMessage(obtainMessage(5461057, 3, 0, (Object) 0));
		return s;
	}

	@Override
	protected void onSearchStart() {
	}

	@Override
	public final void stopSearch() {
		if (discoveryTimer != null) {
			discoveryTimer.cancel();
			discoveryTimer = null;
		}
		super.stopSearch();
	}

	@Override
	public void execute() {
		// Locked so the emptiness check does not race with discovery adding printers.
		synchronized (printers) {
			if (printers.size() > 0) {
				sendMessage(obtainMessage(5461057, 2, 1,
						(Object) 0));
			}
		}
		// The search is stopped before the refresh so the list is redrawn from a settled set.
		stopSearch();
		refresh();
	}

	@Override
	protected final Lifecycle createSearchTask() {
		final TimedAuthenticator task = new TimedAuthenticator(this);
		// This check is always true, since a new object cannot be null.
		if (task != null) {
			sendMessage(obtainMessage(5461057, 2, 0, (Object) 0));
			// stops the search after one minute
			discoveryTimer = new TimeoutTask(this, 60000L);
		}
		return task;
	}
}
