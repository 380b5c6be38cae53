/*
 * Adds a printer to the favourites (addToStore) or updates one of them; then PrintTaskRunnable,
 * posted to the main thread where its toasts can show, asks the app's location tracker for the
 * printer's place (only when forced or when its location is not valid yet), shows the result and
 * hands the store back to the callback. close drops a task that is still pending, so that its
 * screen can go.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syveza.printApp.PrintApp;

public class FavouriteUpdateTask {

    final ItemStore store;
    final PrintApp service;
    final PrintApp callback;
    final Printer printer;
    final Printer target;
    final Context context;
    final Activity activity;
    /** Set for a location update, where the printer's place is asked for again. */
    final boolean forced;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable update;

    public FavouriteUpdateTask(ItemStore store, PrintApp service, PrintApp callback, Printer printer,
            Context context, Activity activity, boolean addToStore, boolean forced) {
        this.store = store;
        this.service = service;
        this.callback = callback;
        this.printer = printer;
        this.target = printer;
        this.context = context;
        this.activity = activity;
        this.forced = forced;
        // A printer chosen from a search joins the store before its place is asked for.
        if (addToStore)
            store.addPrinter(printer);
        update = new PrintTaskRunnable(this);
        handler.post(update);
    }

    /** Drops the update if it has not run yet; PrintTaskRunnable calls it when done. */
    public synchronized void close() {
        if (update != null) {
            handler.removeCallbacks(update);
            update = null;
        }
    }
}
