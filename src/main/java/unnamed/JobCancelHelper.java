/*
 * Drops the check results of the printers that a list shows (a printer is a PrintJob), so that the
 * next status refresh checks each of them afresh.
 */
package unnamed;

public class JobCancelHelper {
	public static void cancelAll(PrinterStatusFormatter adapter) {
		for (int i = 0; i < adapter.getCount(); i++) {
			Printer printer = adapter.getItem(i);
			if (printer != null)
				printer.reset();
		}
	}
}
