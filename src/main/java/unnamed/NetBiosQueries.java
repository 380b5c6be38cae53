/*
 * Static front for NetBIOS name queries: one NetBiosScanner, opened by start on the local address
 * that NetworkFacade names and closed by stop. createSearcher makes a query whose answers go to a
 * NetBiosSearchListener, sendQuery sends (or sends again) its name query and cancel ends it;
 * query sends one name query and waits for the addresses that answer.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

final class NetBiosQueries {
    private static NetBiosScanner scanner;

    private NetBiosQueries() {
    }

    static synchronized void start() {
        if (scanner == null) {
            try {
                scanner = new NetBiosScanner(NetworkFacade.getDomainName());
            } catch (RuntimeException e) {
                Logger2.logException(e);
            }
        }
    }

    static synchronized void stop() {
        NetBiosScanner s = scanner;
        scanner = null;
        if (s != null) {
            new Thread(new StopTask(s), "NBQueryStop").start();
        }
    }

    static synchronized boolean isRunning() {
        return scanner != null;
    }

    /**
     * Null when the queries are not running.
     */
    static synchronized TextSink createSearcher(final NetBiosSearchListener listener, NetBiosName name, int depth) {
        if (scanner == null) {
            return null;
        }
        return new TextSink(scanner, new StringListener() {
            public void onString(String address) {
                listener.onAddressFound(address);
            }
        }, name, depth);
    }

    static void sendQuery(TextSink searcher) throws IOException {
        searcher.owner.send(searcher, searcher.getDetails());
    }

    static void cancel(TextSink searcher) {
        searcher.owner.remove(searcher);
    }

    /**
     * The addresses that answered within timeout, or null when the queries are not running. The
     * ports argument is the caller's and is not used by a name query.
     */
    static Collection query(NetBiosName name, int ports, long timeout) throws IOException {
        NetBiosScanner s;
        synchronized (NetBiosQueries.class) {
            s = scanner;
        }
        if (s == null) {
            return null;
        }
        WaitableStringSet results = new WaitableStringSet(s);
        try {
            s.send(results, name);
            results.waitUntilDone(timeout);
        } finally {
            s.remove(results);
        }
        return results.snapshot();
    }
}
