/*
 * Schedules itself on its own Timer once, at construction, and calls the owner's onTimeout when
 * the delay in milliseconds passes; cancel stops that timer as well as the task.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Notifies its owner once the given delay has passed.
 */
public class TimeoutTask extends TimerTask {

    private final Timer timer = new Timer("TimedoutTimer");
    private final Task owner;

    public TimeoutTask(Task owner, long i) {
        // The owner is set before scheduling, so run never sees it null.
        this.owner = owner;
        timer.schedule(this, i);
    }

    @Override
    public boolean cancel() {
        if (timer != null) {
            timer.cancel();
        }
        return super.cancel();
    }

    @Override
    public void run() {
        owner.execute();
    }
}
