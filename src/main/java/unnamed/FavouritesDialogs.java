/*
 * The dialogs of the older favourites screen, each made once for the screen: rename and remove,
 * whose answers go to the screen's handler, and sort, which sorts the favourites as the
 * manage-printers list does (by status, then by name) and saves them. A new screen (after a
 * rotation) takes over the printers of the dialogs of the one before it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.Favourites;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.RemovePrinterDlg;
import com.syveza.printApp.RenamePrinterDlg;

import java.util.ArrayList;

public class FavouritesDialogs {
	private final Favourites screen;
	private final Handler handler;
	private final PrintApp app;
	private RenamePrinterDlg rename;
	private RemovePrinterDlg remove;
	private Dialog sort;

	public FavouritesDialogs(Favourites screen, Handler handler, PrintApp app, Object dialogState) {
		this.screen = screen;
		this.handler = handler;
		this.app = app;
	}

	public static void restore(FavouritesDialogs dialogs, FavouritesDialogs before) {
		if (before.rename != null)
			createRenameDialog(dialogs).copyFrom(before.rename);
		if (before.remove != null)
			createRemoveDialog(dialogs).copyFrom(before.remove);
	}

	public static RenamePrinterDlg createRenameDialog(FavouritesDialogs dialogs) {
		if (dialogs.rename == null)
			dialogs.rename = new RenamePrinterDlg(dialogs.screen, dialogs.handler);
		return dialogs.rename;
	}

	public static RemovePrinterDlg createRemoveDialog(FavouritesDialogs dialogs) {
		if (dialogs.remove == null)
			dialogs.remove = new RemovePrinterDlg(dialogs.screen, dialogs.handler);
		return dialogs.remove;
	}

	public static Dialog createSortDialog(final FavouritesDialogs dialogs) {
		if (dialogs.sort == null)
			dialogs.sort = new AlertDialog.Builder(dialogs.screen).setTitle(R.string.sort_printers_menu)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialogs.sortPrinters();
					}
				}).setNegativeButton(R.string.cancel, null).create();
		return dialogs.sort;
	}

	final void sortPrinters() {
		FavouritesState state = Favourites.getState(screen);
		if (state.repository != null) {
			ArrayList comparators = new ArrayList();
			comparators.add(PrinterStatusFormatter.comparator);
			comparators.add(ComparatorRegistry.getComparator(0));
			state.repository.sort(new ChainedComparator(comparators));
			app.attachDocument(state.repository, true);
			new UiRefreshRunnable(screen).run();
		}
	}
}
