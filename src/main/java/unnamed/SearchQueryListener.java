package unnamed;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final ManagePrintersFragment owner;
    
    SearchQueryListener(ManagePrintersFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onQueryTextChange(String newText) {
        if (owner.printerList != null) {
            owner.printerList.queryText = newText; 
            owner.printerList.adapter.getFilter().apply(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (owner.printerList != null) {
            owner.printerList.queryText = query; 
        }
        return false;
    }

}
