/*
 * The dialogs of the add-by-address screen, each made once for the screen: "printer not found" and
 * the printer dialog; a new screen takes over the printer dialog of the one before it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;

public class PrinterDialogManager {
	private final Activity activity;
	private AlertDialog notFound;
	private PrinterDetailsDialog details;

	public PrinterDialogManager(Activity activity, Handler handler, PrintApp app, Object dialogState) {
		this.activity = activity;
	}

	public static void restoreDialogState(PrinterDialogManager manager, PrinterDialogManager before) {
		if (before.details != null)
			getDetailsDialog(manager).copyFrom(before.details);
	}

	public static AlertDialog getNotFoundDialog(PrinterDialogManager manager) {
		if (manager.notFound == null)
			manager.notFound = new AlertDialog.Builder(manager.activity).setMessage(R.string.printer_not_found)
				.setNeutralButton(R.string.ok, null).create();
		return manager.notFound;
	}

	public static PrinterDetailsDialog getDetailsDialog(PrinterDialogManager manager) {
		if (manager.details == null)
			manager.details = new PrinterDetailsDialog(manager.activity);
		return manager.details;
	}
}
