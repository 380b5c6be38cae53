/*
 * Keeps a printer list in step with the status queries that EventDispatcher runs for it: the
 * static collectPending (syncItems in the other list screen) gathers the printers to query, and
 * each result that comes back tells the list's handler to sort and redraw (message 5456725).
 */
package unnamed;

import android.os.Handler;

import com.syveza.printApp.PrintApp;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

class ItemSyncer implements Callback22 {
    private final Handler handler;
    private final ResourceArchive settings;

    ItemSyncer(Handler handler) {
        this(handler, null);
    }

    ItemSyncer(Handler handler, ResourceArchive settings) {
        this.handler = handler;
        this.settings = settings;
    }

    /**
     * Adds each printer of items to pending; true when there is something to query.
     */
    static boolean collectPending(PrintApp app, List items, Vector pending) {
        if (items != null) {
            for (Iterator it = items.iterator(); it.hasNext();) {
                Object item = it.next();
                if (item != null && !pending.contains(item)) {
                    pending.add(item);
                }
            }
        }
        return !pending.isEmpty();
    }

    static boolean syncItems(PrintApp app, List items, Vector pending) {
        return collectPending(app, items, pending);
    }

    @Override
    public void apply(Object source, Object arg) {
        handler.sendMessage(handler.obtainMessage(5456725, 1, 0));
    }
}
