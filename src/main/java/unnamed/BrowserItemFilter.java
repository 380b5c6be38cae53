/*
 * Filters the items of the network browser's list by the start of their names, as the user types;
 * the items that do not match are marked filtered out, and the list shows the others.
 */
package unnamed;

import android.widget.Filter;

import java.util.Iterator;

class BrowserItemFilter extends Filter {
    private final SectionIndexAdapter2 adapter;
    private String prefix;

    BrowserItemFilter(SectionIndexAdapter2 adapter) {
        this.adapter = adapter;
    }

    /** Whether a prefix is set, so that some items may be hidden. */
    final boolean isActive() {
        return prefix != null && prefix.length() > 0;
    }

    /** Marks the items again for the current prefix, such as after new items were set. */
    final void refresh() {
        synchronized (adapter.items) {
            Iterator i = adapter.items.iterator();
            while (i.hasNext()) {
                BrowserItem item = (BrowserItem) i.next();
                item.setFilteredOut(isActive()
                        && !item.getName().toUpperCase().startsWith(prefix.toUpperCase()));
            }
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = constraint != null ? constraint.toString() : null;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        prefix = (String) results.values;
        refresh();
        adapter.notifyDataSetChanged();
    }
}
