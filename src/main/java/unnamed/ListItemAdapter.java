/*
 * Fills a radio-selection list with the printers of an ItemStore, disables printers that
 * FavouritesDialogFragment deems not printable, and writes each radio pick back to the store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ListItemAdapter extends PrinterStatusFormatter {

	private final FavouritesDialogFragment host;
	private ItemStore dataSource;

	public ListItemAdapter(FavouritesDialogFragment hostIn, ItemStore dataSourceIn) {
		super(hostIn.getActivity(), 0, false);
		host = hostIn;
		dataSource = dataSourceIn;
	}

	final void reloadItems() {
		if (dataSource != null) {
			List printers = dataSource.getPrinters();
			if (printers != null) {
				ArrayList list = new ArrayList();
				// The copy is made while holding the list's monitor, so it does not run alongside
				// code that locks the same list.
				synchronized (printers) {
					for (Iterator iter = printers.iterator(); iter.hasNext();) {
						Printer printer = (Printer) iter.next();
						list.add(printer);
					}
				}
				setItems(list, dataSource.getDefaultPrinter());
			}
			// Runs even when the store returns no list, so the host still updates from the current
			// count.
			host.updateVisibility(getCount());
		}
	}

	public final void setDataSource(ItemStore dataSourceIn) {
		dataSource = dataSourceIn;
		if (dataSource != null) {
			reloadItems();
		}
	}

	@Override
	public boolean isItemDisabled(int position) {
		Printer item = getItem(position);
		if (item != null) {
			boolean isPrintable = FavouritesDialogFragment.isPrintable(item);
			if (!isPrintable) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onRadioSelected(int printerWhichIndex) {
		// The index argument is not used; the selection comes from getSelectedPrinter, and a data
		// source must already be set.
		Printer p = getSelectedPrinter();
		dataSource.setDefaultPrinter(p);
	}

	@Override
	protected boolean isFavoriteEnabled() {
		return false;
	}
}
