/*
 * The add-by-address screen's state, kept across rotation: its handler, the dialog shown and its
 * id, the busy flag, the favourites that a found printer joins, and the dialog manager whose
 * printer dialog the next screen restores.
 */
package unnamed;

import android.app.Dialog;

import com.syveza.printApp.ManualAddIpPrinter;
import com.syveza.printApp.PrintApp;

public class ManualAddIpState {
	public final ProbeHandler handler = new ProbeHandler(this);
	public final PrinterRegistry printerStore;
	public Dialog dialog;
	public int dialogId;
	public boolean restartPending;
	private boolean busy;
	private PrinterDialogManager dialogManager;

	public ManualAddIpState(ManualAddIpPrinter screen) {
		printerStore = ((PrintApp) screen.getApplication()).printerStore;
	}

	public static PrinterDialogManager getDialogState(ManualAddIpState state) {
		return state.dialogManager;
	}

	public static void setDialogManager(ManualAddIpState state, PrinterDialogManager manager) {
		state.dialogManager = manager;
	}

	public static boolean isBusy(ManualAddIpState state) {
		return state.busy;
	}

	public static void setBusy(ManualAddIpState state, boolean busy) {
		state.busy = busy;
	}

	/** Drops the messages still waiting and the dialogs. */
	public void release() {
		handler.removeCallbacksAndMessages(null);
		dialog = null;
		dialogManager = null;
	}
}
