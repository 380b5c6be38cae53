package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class PrinterRefreshTask extends TimerTask {

	/** The refresh timer. */
	private final Timer		timer;

	/** The list model. */
	private final CountedSource	listModel;

	/** The refresh interval (in millis). */
	private long			interval	= 100;	// timer executed every
												// 100 millis

	/** The time of the last list UI refresh (in millis). */
	private long			lastRefresh;

	/**
	 * Instantiates a new printer refresh task.
	 * 
	 * @param listModel
	 *            countable container of shown items
	 */
	public PrinterRefreshTask(CountedSource listModel) {
		super();
		this.listModel = listModel;

		// start timer
		timer = new Timer("PrinterSearch.RefreshTimer");
		timer.schedule(this, 100, 100); // delay 100 millis and execute every
										// 100 millis
		lastRefresh = System.currentTimeMillis();
	}

	/**
	 * Method indicating if the list should be refreshed.
	 * 
	 * @return true if the list should be refreshed
	 */
	private final boolean shouldRefresh() {
		// check if new printers are available
		if (listModel.isEmpty()) {
			final long now = System.currentTimeMillis();
			if (now - lastRefresh > interval) { // refresh interval reached
				lastRefresh = now;
				if (Log.isInfoEnabled()) {
					Log.logInfo(String.format("Updating list UI (Interval = %d, count = %d)", //$NON-NLS-1$
							interval, listModel.getCount()));
				}

				// adjust refresh interval to the number of
				// printers found
				if (interval < 2000) {
					final int printerCount = listModel.getCount();
					if (printerCount > 200) {
						interval = Math.max(2000, interval);
					} else if (printerCount > 20) {
						interval = Math.max(500, interval);
					} else {
						interval = Math.max(100, interval);
					}
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean cancel() {
		// stop timer
		timer.cancel();
		return super.cancel();
	}

	@Override
	public void run() {
		// refresh data
		if (shouldRefresh()) {
			listModel.refresh();
		}
	}
}
