/*
 * Runs the printable files list's text filter: queries PrintableProvider for the rows of the
 * list's MIME types whose name starts with the typed text, in the given sort order (null for the
 * provider's own).
 */
package unnamed;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import com.syveza.content.PrintableProvider;
import com.syveza.printApp.PrintableList;

public class FilterProvider implements FilterQueryProvider {
    private final PrintableList list;
    private final String sortOrder;

    public FilterProvider(PrintableList list, String sortOrder) {
        this.list = list;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        String prefix = (constraint == null || constraint.length() == 0) ? null : constraint.toString();
        String selection = PrintableList.buildFilterQuery(PrintableList.getHolder(list).mimeTypes, prefix);
        return list.getContentResolver().query(PrintableProvider.CONTENT_URI, PrintableHolder.PROJECTION,
                selection, null, sortOrder);
    }
}
