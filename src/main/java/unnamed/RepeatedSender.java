/*
 * Sends one datagram through a connection a given number of times, the first at once and each
 * next one after the given interval, since UDP discovery packets may be lost.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

final class RepeatedSender {
    private static final Timer timer = new Timer("RepeatedSender", true);

    private RepeatedSender() {
    }

    static void schedule(final int count, final int intervalMs, final Connection target, final String host,
            final int port, final byte[] data) {
        for (int i = 0; i < count; i++) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (!target.isClosed()) {
                            target.send(host, port, data);
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
            }, (long) i * intervalMs);
        }
    }
}
