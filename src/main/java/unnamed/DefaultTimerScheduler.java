/*
 * A TimerScheduler on a java.util.Timer whose thread is a daemon, so that it never keeps the
 * process alive.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class DefaultTimerScheduler implements TimerScheduler {

    private final Timer timer = new Timer(true);

    public DefaultTimerScheduler(TaskScheduler owner) {
    }

    public void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }

    public void cancel() {
        timer.cancel();
    }
}
