package unnamed;

import android.widget.SearchView;

class SearchQueryListener2 implements SearchView.OnQueryTextListener {
	final PrinterListFragment owner;

	SearchQueryListener2(PrinterListFragment owner) {
		this.owner = owner;
	}


	@Override
	public boolean onQueryTextChange(String newText) {
		// Input is ignored when the fragment has no state.
		if (owner.state != null) {
			owner.state.printerAddress = newText;
			// Each keystroke stores the query and filters the adapter right away.
			owner.state.adapter.getFilter().applyFilter(newText);
		}
		return true;
	}


	@Override
	public boolean onQueryTextSubmit(String query) {
		if (owner.state != null) {
			owner.state.printerAddress = query;
		}
		// Returning false leaves submit to the SearchView's default handling.
		return false;
	}
}
