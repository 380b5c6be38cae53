/*
 * What the printable files list keeps across a configuration change: the MIME types it lists,
 * the cursor adapter over PrintableProvider's rows of those types, and the busy flags.
 */
package unnamed;

import com.syveza.content.PrintableProvider;
import com.syveza.printApp.PrintableList;

public class PrintableHolder {
    static final String[] PROJECTION = { "_id", "name", "path", "mimetype" };

    public final String[] mimeTypes;
    public final AdapterOwnerBinder adapter;
    public final FlagObserver busyFlags = new FlagObserver();

    public PrintableHolder(PrintableList list, String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
        adapter = new AdapterOwnerBinder(list, list.getContentResolver().query(PrintableProvider.CONTENT_URI,
                PROJECTION, PrintableList.buildFilterQuery(mimeTypes, null), null, null));
    }

    public static boolean[] getBusyFlags(PrintableHolder holder) {
        return holder.busyFlags.flags;
    }
}
