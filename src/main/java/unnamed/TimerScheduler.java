/*
 * cancel takes no task argument, so it cannot target one scheduled task.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Schedules {@link TimerTask}s after a delay and cancels them.
 */
public interface TimerScheduler {
    void schedule(TimerTask task, long delay);

    void cancel();
}
