/*
 * Feeds a list adapter with printers from an ItemStore, snapshotting the store's list and marking
 * rows disabled when a printer cannot print a test page.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

class ItemListAdapter extends PrinterStatusFormatter
{
	private ItemStore data;
	
	public ItemListAdapter(Activity activity, ItemStore data)
	{
		super(activity, 0, false);
		this.data = data;
	}
	
	final void loadItems()
	{
		if (data == null)
		{
			return;
		}
		List printers = data.getPrinters();
		if (printers == null)
		{
			return;
		}
		ArrayList mitems = new ArrayList();
		// Copies under the list's own lock so concurrent changes to the store's list don't disturb
		// the iteration.
		synchronized(printers)
		{
			for (Printer printer : (List<Printer>) printers)
				mitems.add(printer);
		}
		setItems(mitems, null);
	}
	
	public final void setData(ItemStore data)
	{
		this.data = data;
		// A null store leaves the current items in place.
		if (this.data != null)
			loadItems();
	}

	@Override
	public boolean isItemDisabled(int position)
	{
		Printer printer = getItem(position);
		// Empty rows stay enabled.
		return (printer != null) && !ManagePrintersFragment.canPrintTestPage(printer);
	}

	@Override
	protected boolean isFavoriteEnabled()
	{
		return false;
	}

}
