/*
 * Filters a BaseAdapter's printers by a case-insensitive substring of each printer's short name.
 * The candidates are taken from the formatter's items.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.Collection;

class ListFilterAdapter extends AdapterFilter
{
    final PrinterStatusFormatter formatter;
    
    ListFilterAdapter(final PrinterStatusFormatter fr1, final BaseAdapter adapter)
    {
        super(adapter);
        
        formatter = fr1;
    }

    @Override
    protected boolean matches(Printer value, String filter)
    {
        // Both sides are lower-cased, so the filter "OFF" matches a printer named "Office".
        return value.getFormatting().getShortName().toLowerCase().contains(filter.toLowerCase());
    }

    @Override
    protected Collection loadItems()
    {
        return formatter.items;
    }
}
