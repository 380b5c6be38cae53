/*
 * Filters the adapter's PrintJob items by a text query on the Filter worker and hands the matches
 * back to the owning adapter. applyFilter stores the query and starts filtering; performFiltering
 * snapshots the source collection, keeps the items the subclass's matches accepts, and
 * publishResults stores them and calls notifyDataSetChanged. An empty or null query publishes null
 * values, so getItems falls back to the unfiltered source.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class BaseFilterAdapter extends Filter {

    private final BaseAdapter adapter; // owner
    /**
     * Null until a non-empty query has been published, and set back to null whenever an empty
     * query is published.
     */
    private Collection filteredResults;
    private CharSequence lastQuery;

    public BaseFilterAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void applyFilter(CharSequence constraint) {
        lastQuery = constraint;
        filter(constraint);
    }

    protected abstract boolean matches(PrintJob item, String constraint);

    /**
     * Re-runs the last query, for example after the source items change. It does nothing when no
     * query or an empty one was given, which leaves filteredResults unchanged.
     */
    public void refilter() {
        if (lastQuery != null && lastQuery.length() > 0) {
            filter(lastQuery);
        }
    }

    public Collection getItems() {
        return filteredResults != null
                ? filteredResults
                : getSourceItems();
    }

    protected abstract Collection getSourceItems();

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        Collection unfilteredResults = getSourceItems();
        // A null source is treated as empty, so the result count is 0 rather than failing.
        if (unfilteredResults == null) {
            unfilteredResults = new ArrayList();
        }
        if (constraint != null && constraint.length() > 0) {
            Collection newResults = new ArrayList();

            Collection localResults;
            // The copy is taken under the source collection's own lock, so the match loop below
            // iterates a snapshot rather than the live collection.
            synchronized (unfilteredResults) {
                localResults = new ArrayList(unfilteredResults);
            }

            // Keep only the items that match the constraint
            String constraintString = constraint.toString();
            for (Iterator iter = localResults.iterator(); iter.hasNext(); ) {
                PrintJob item = (PrintJob) iter.next();
                if (this.matches(item, constraintString)) {
                    newResults.add(item);
                }
            }

            results.values = newResults;
            results.count = newResults.size();

        } else {
            synchronized (unfilteredResults) {
                results.values = null;
                results.count = unfilteredResults.size();
            }
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        this.filteredResults = (Collection) results.values;
        adapter.notifyDataSetChanged();
    }

}
