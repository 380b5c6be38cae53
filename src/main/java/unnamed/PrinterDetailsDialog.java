/*
 * The add-by-address screen's printer dialog, as ErrorDialogFragment words it: for kind 4 the
 * printer is already a favourite, otherwise it was not found; a printer that wants credentials
 * (status -6) gets a button that opens the log-on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.syveza.motoprint.mobile.R;

public class PrinterDetailsDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private final Activity activity;
	private int kind;
	private PrinterItem printer;

	public PrinterDetailsDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		setButton(BUTTON_NEUTRAL, activity.getString(R.string.ok), this);
		setButton(BUTTON_POSITIVE, activity.getString(R.string.manual_ip_address_logon), this);
	}

	public void setPrinter(int kind, PrinterItem printer) {
		this.kind = kind;
		this.printer = printer;
		if (kind == 4 && printer != null) {
			setTitle(activity.getString(R.string.duplicate_printer));
			setMessage(activity.getString(R.string.printer_already_favourite, printer.toString()));
		} else {
			setTitle(activity.getString(R.string.manual_add_title));
			setMessage(activity.getString(R.string.printer_not_found));
		}
		showLogon();
	}

	/** The log-on button shows only once the dialog is shown, for a printer that wants credentials. */
	private void showLogon() {
		boolean logon = kind != 4 && printer != null && printer.getStatus().code == -6;
		if (getButton(BUTTON_POSITIVE) != null)
			getButton(BUTTON_POSITIVE).setVisibility(logon ? View.VISIBLE : View.GONE);
	}

	@Override
	public void show() {
		super.show();
		showLogon();
	}

	public void copyFrom(PrinterDetailsDialog other) {
		setPrinter(other.kind, other.printer);
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE)
			CredentialsHelper.launchCredentialsActivity(null, activity, printer, null, true);
	}
}
