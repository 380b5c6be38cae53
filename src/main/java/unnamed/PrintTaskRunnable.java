/*
 * Runs a printer update for the FavouriteUpdateTask it holds and shows a toast for the result,
 * then always reports completion to the task's callback and closes the task.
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
		if (task.forced || !task.printer.getStatus().isUpToDate()) {
			int updated = task.service.getPrinterManager().updatePrinter(task.context, task.activity, task.printer, ResourceStrings.getString(1129270867, 8));
			if (task.activity != null && updated == 0) {
				String format = ResourceStrings.formatString(1129270867, 9, task.printer.getInfo().getShortName());
				Toast.makeText(task.activity, format, Toast.LENGTH_SHORT).show();
			}
			else if (updated != 0) {
				Toast.makeText(task.context, ResourceStrings.getString(1129270867, 7), Toast.LENGTH_LONG).show();
			}
		}
		task.callback.onUpdateFinished(task.target, task.activity != null);
		task.close();
	}

}
