/*
 * The search filter of a PrinterListAdapter: SearchFilterAdapter's match on a job's type or name,
 * over the adapter's unfiltered items.
 */
package unnamed;

import java.util.Collection;

class JobListFilter extends SearchFilterAdapter {
    final PrinterListAdapter list;

    JobListFilter(PrinterListAdapter list) {
        super(null, list);
        this.list = list;
    }

    @Override
    protected Collection getSourceItems() {
        return list.items;
    }
}
