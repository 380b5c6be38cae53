/*
 * Finds which of the given TCP ports of a host accept a connection, each tried at the same time
 * and given the same timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

class PortScanner {
    private final String host;
    private final int[] ports;
    private final int timeout;

    PortScanner(String host, int[] ports, int timeout) {
        this.host = host;
        this.ports = ports;
        this.timeout = timeout;
    }

    /** The ports that accepted a connection, in the order given. */
    final int[] getReachablePorts() {
        final boolean[] open = new boolean[ports.length];
        List<Thread> threads = new ArrayList<Thread>();
        for (int i = 0; i < ports.length; i++) {
            final int index = i;
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    open[index] = tryConnect(ports[index]);
                }
            }, "PortScan");
            t.start();
            threads.add(t);
        }
        for (Thread t : threads) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int count = 0;
        for (boolean b : open) {
            if (b) count++;
        }
        int[] result = new int[count];
        for (int i = 0, j = 0; i < ports.length; i++) {
            if (open[i]) result[j++] = ports[i];
        }
        return result;
    }

    final boolean isReachable() {
        return getReachablePorts().length > 0;
    }

    private boolean tryConnect(int port) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), timeout);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
