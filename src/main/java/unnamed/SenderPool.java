/*
 * The control point's SSDP receivers (PumpThread), for the local interfaces that it was given
 * (all when none): stop ends their receive loops and close closes their sockets.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Vector;

public class SenderPool extends Vector {
    private final InetAddress[] interfaces;

    public SenderPool(InetAddress[] interfaces) {
        this.interfaces = interfaces;
    }

    public void stop() {
        for (int i = 0; i < size(); i++) {
            ((PumpThread) get(i)).stop();
        }
    }

    public void close() {
        for (int i = 0; i < size(); i++) {
            ((PumpThread) get(i)).close();
        }
    }
}
