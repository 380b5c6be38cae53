/*
 * Filters the owner's print jobs by a search string matched against each job's server.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.Collection;

class SearchFilterAdapter extends BaseFilterAdapter {
    final PrinterAdapter owner;

    SearchFilterAdapter(PrinterAdapter outer, BaseAdapter baseAdapter) {
        super(baseAdapter);
        owner = outer;
    }

    @Override
    protected boolean matches(PrintJob printJob, String search) {
        ServerEntry serverEntry = printJob.getServer();
        String type = serverEntry.getModuleId().toLowerCase();
        String name = serverEntry.getFriendlyName().toLowerCase();
        // Both sides are lowercased in the default locale, so matching ignores case, and an empty
        // search matches every job.
        search = search.toLowerCase();
        if (type.contains(search) || name.contains(search)) {
            return true;
        }
        return false;
    }

    /**
     * Hands back the owner's items collection itself, not a copy.
     */
    @Override
    protected Collection getSourceItems() {
        return owner.items;
    }
}
