/*
 * Updates one printer of the favourites on its own thread: PrintTaskRunnable asks the app's
 * location tracker for the printer's place (only when forced or when its location is not valid
 * yet), shows the result and hands the store back to the callback. close drops a task that is
 * still pending, so that its screen can go.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syveza.printApp.PrintApp;

public class FavouriteUpdateTask {

    final ItemStore store;
    final PrintApp service;
    final PrintApp callback;
    final Printer printer;
    final Printer target;
    final Context context;
    final Activity activity;
    final boolean forced;
    /** Set for a location update, where the printer's place is asked for again. */
    final boolean locate;

    private Thread thread;

    public FavouriteUpdateTask(ItemStore store, PrintApp service, PrintApp callback, Printer printer,
            Context context, Activity activity, boolean forced, boolean locate) {
        this.store = store;
        this.service = service;
        this.callback = callback;
        this.printer = printer;
        this.target = printer;
        this.context = context;
        this.activity = activity;
        this.forced = forced;
        this.locate = locate;
        thread = new Thread(new PrintTaskRunnable(this), "FavouriteUpdate");
        thread.start();
    }

    /** Interrupts the update if it still runs; PrintTaskRunnable calls it when done. */
    public synchronized void close() {
        if (thread != null) {
            if (thread != Thread.currentThread()) {
                thread.interrupt();
            }
            thread = null;
        }
    }
}
