/*
 * Keeps the owner's stored search text in step with a SearchView: each change is stored and
 * applied to the adapter's filter, while a submit only stores the query. Both do nothing while
 * owner.state is null.
 */
package unnamed;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final ManagePrintersFragment owner;
    
    SearchQueryListener(ManagePrintersFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onQueryTextChange(String newText) {
        if (owner.state != null) {
            owner.state.searchText = newText; 
            owner.state.adapter.getFilter().applyFilter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (owner.state != null) {
            owner.state.searchText = query; 
        }
        return false;
    }

}
