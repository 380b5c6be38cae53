/*
 * Ends a search that takes longer than its timeout: arm starts the clock, disarm stops it, and when
 * the time runs out first the search is cancelled.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutGuard {

    private final BaseSearchThread search;
    private final String name;
    private Timer timer;

    public TimeoutGuard(BaseSearchThread search, String name) {
        this.search = search;
        this.name = name;
    }

    public synchronized void arm() {
        disarm();
        timer = new Timer("Timeout " + name, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.logInfo("Search timed out: " + name);
                search.cancel();
            }
        }, search.timeout);
    }

    public synchronized void disarm() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
