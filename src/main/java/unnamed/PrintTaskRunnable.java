/*
 * Runs a printer update for the FavouriteUpdateTask it holds: asks the app's location tracker for
 * the printer's place when forced or when its location is not valid yet, and shows a toast for the
 * result. It then always hands the task's store back to the callback and closes the task.
 */
package unnamed;

import android.widget.Toast;

class PrintTaskRunnable implements Runnable {
	final FavouriteUpdateTask task;

	PrintTaskRunnable(FavouriteUpdateTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// A zero result shows the short message naming the printer, and only when an activity is
		// present; any non-zero result shows the long message on the context.
		if (task.forced || !task.printer.getLocation().isValid()) {
			int updated = task.service.getController().requestLocation(task.context, task.activity, task.printer, StringsFacade.lookup(1129270867, 8));
			if (task.activity != null && updated == 0) {
				String format = StringsFacade.lookupWithArgs(1129270867, 9, task.printer.getFormatting().getShortName());
				Toast.makeText(task.activity, format, Toast.LENGTH_SHORT).show();
			}
			else if (updated != 0) {
				Toast.makeText(task.context, StringsFacade.lookup(1129270867, 7), Toast.LENGTH_LONG).show();
			}
		}
		task.callback.attachDocument(task.store, task.activity != null);
		task.close();
	}

}
