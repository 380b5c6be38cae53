/*
 * Runs a background daemon loop that keeps sending a DNS query built from the given question
 * collection until the connection closes. It waits longer between sends each time.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public final class MdnsContinuousQuery implements Runnable {

    private int delay = 1000;
    private final Collection queries;
    private final Connection socket;
    private final int queryId;

    private MdnsContinuousQuery(Collection queries, Connection socket, int queryId) {
        this.queries = queries;
        this.socket = socket;
        this.queryId = queryId;
    }

    /**
     * A null socket starts nothing. Otherwise the thread is a daemon, so it does not keep the JVM
     * alive.
     */
    static void start(Collection queries, Connection socket, int queryId) {
        if (socket != null) {
            Thread querier = new Thread(new MdnsContinuousQuery(queries, socket, queryId), "mDNSContinuousQuery");
            querier.setDaemon(true);
            querier.start();
        }
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            DnsMessage query = MdnsDiscovery.buildMessage(queries);
            try {
                // send may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                socket.send("224.0.0.251", 5353, query.toByteArray(queryId));
            } catch (IOException e) {
                Log.error(e);
            }

            // An interrupt is only logged; the loop keeps going until the socket closes.
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Log.error(e);
            }

            // Sleeps run 1000, 2000, and so on up to 2048000 ms, then there is one 4096000 ms
            // wait. After that, delay is held at 3600000 ms.
            if (delay < 60 * 60 * 1000) {
                delay *= 2;
            } else {
                delay = 60 * 60 * 1000;
            }
        }
    }
}
