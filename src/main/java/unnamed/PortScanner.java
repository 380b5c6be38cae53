/*
 * Finds which of the given TCP ports of a host accept a connection. One ReachabilityThread a port
 * waits on lock until all are ready, then all connect at the same time with the same timeout.
 */
package unnamed;

class PortScanner {
    final Object lock = new Object();
    final String name;
    final int timeout;
    private final int[] ports;

    PortScanner(String host, int[] ports, int timeout) {
        this.name = host;
        this.ports = ports;
        this.timeout = timeout;
    }

    /** The ports that accepted a connection, in the order given. */
    final int[] getReachablePorts() {
        ReachabilityThread[] threads = new ReachabilityThread[ports.length];
        for (int i = 0; i < ports.length; i++) {
            threads[i] = new ReachabilityThread(this, ports[i]);
            threads[i].start();
        }
        long end = System.currentTimeMillis() + timeout + 1000L;
        synchronized (lock) {
            try {
                // Each thread sets running under the lock before it waits on it.
                while (!allRunning(threads) && System.currentTimeMillis() < end) {
                    lock.wait(50L);
                }
                lock.notifyAll();
                while (anyRunning(threads) && System.currentTimeMillis() < end) {
                    lock.wait(Math.max(1L, end - System.currentTimeMillis()));
                }
            } catch (InterruptedException e) {
                Logger2.logException(e);
            }
        }
        int count = 0;
        for (int i = 0; i < threads.length; i++) {
            if (threads[i].reachable) count++;
        }
        int[] result = new int[count];
        for (int i = 0, j = 0; i < threads.length; i++) {
            if (threads[i].reachable) result[j++] = ports[i];
        }
        return result;
    }

    final boolean isReachable() {
        return getReachablePorts().length > 0;
    }

    private static boolean allRunning(ReachabilityThread[] threads) {
        for (int i = 0; i < threads.length; i++) {
            if (!threads[i].running) return false;
        }
        return true;
    }

    private static boolean anyRunning(ReachabilityThread[] threads) {
        for (int i = 0; i < threads.length; i++) {
            if (threads[i].running) return true;
        }
        return false;
    }
}
