/*
 * Filters the printer list of a connection screen by the text typed in the action bar's search
 * view, and keeps the text in the presenter so that it comes back after a restart.
 */
package unnamed;

import android.widget.SearchView;

class QueryListener implements SearchView.OnQueryTextListener {

    final PrinterConnectionFragment owner;

    QueryListener(PrinterConnectionFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        owner.presenter.filter = text;
        owner.presenter.adapter.getFilter().applyFilter(text);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }
}
