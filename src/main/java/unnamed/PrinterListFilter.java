/*
 * Filters a PrinterListAdapter2's printers by a case-insensitive substring of each printer's short
 * name, the title its rows show. The candidates are the adapter's unfiltered items.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.Collection;

class PrinterListFilter extends AdapterFilter
{
    final PrinterListAdapter2 owner;

    PrinterListFilter(final PrinterListAdapter2 owner, final BaseAdapter adapter)
    {
        super(adapter);
        this.owner = owner;
    }

    @Override
    protected boolean matches(Printer value, String filter)
    {
        return value.getFormatting().getShortName().toLowerCase().contains(filter.toLowerCase());
    }

    @Override
    protected Collection loadItems()
    {
        return owner.items;
    }
}
