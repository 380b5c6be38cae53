/*
 * Filters the owning PrinterAdapter's items, keeping print jobs whose server friendly name
 * contains the filter text, ignoring case.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.Collection;

class FilteredCollectionAdapter extends BaseFilterAdapter {
	FilteredCollectionAdapter(PrinterAdapter pOwner, BaseAdapter pAdapter) {
		super(pAdapter);
		owner = pOwner;
	}

	@Override
	protected boolean matches(PrintJob pJob, String pFilter) {
		return pJob.getServer().getFriendlyName().toLowerCase().contains(pFilter.toLowerCase());
	}

	@Override
	protected Collection getSourceItems() {
		return owner.items;
	}

	final PrinterAdapter owner;
}
