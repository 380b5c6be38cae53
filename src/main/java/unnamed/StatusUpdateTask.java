package unnamed;

import com.syveza.motoprint.mobile.R;

/**
 * Runnable that, once the fragment's view is ready, shows the finding-printers message, stores it
 * in the presenter if one exists, and marks the fragment busy.
 */
class StatusUpdateTask implements Runnable {
	final PrinterPresenter owner;
	final PrinterConnectionFragment activity;

	StatusUpdateTask(PrinterPresenter owner, PrinterConnectionFragment activity) {

		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		// When the view is not ready, the task does nothing at all, not even an update to the
		// presenter's message.
		if (this.activity.viewReady) {
			final String message = this.activity.getString(R.string.finding_printers);
			PrinterPresenter printerPresenter = this.activity.presenter;
			if (printerPresenter != null)
				printerPresenter.searchMessage = message;

			this.activity.searchText.setText(message);
			this.activity.setBusy(true);
		}
	}
}
