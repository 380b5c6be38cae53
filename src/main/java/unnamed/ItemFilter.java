/*
 * Filter of an IndexedListAdapter: while a filter text is set, every entry whose name does not
 * contain it (ignoring case) is marked selected, which hides it from the list. refresh applies the
 * current text again after the entries have changed.
 */
package unnamed;

import android.widget.Filter;

import java.util.Vector;

class ItemFilter extends Filter {

    final IndexedListAdapter adapter;
    private String text = "";

    ItemFilter(IndexedListAdapter adapter) {
        this.adapter = adapter;
    }

    final boolean isActive() {
        return text.length() > 0;
    }

    final void refresh() {
        synchronized (adapter.items) {
            for (NamedResource entry : (Vector<NamedResource>) adapter.items) {
                entry.setSelected(isActive() && !entry.getName().toLowerCase().contains(text));
            }
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = (constraint == null) ? "" : constraint.toString().toLowerCase();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        text = (String) results.values;
        refresh();
        adapter.notifyDataSetChanged();
    }
}
