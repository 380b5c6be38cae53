/*
 * Receives the datagrams of a BJNP query, turns each into a BJNP packet and hands it on while
 * holding the dispatcher's lock, so that a thread waiting on that lock sees whole packets.
 */
package unnamed;

import java.io.IOException;

abstract class ThreadSafeDispatcher implements PrinterIdListener {
    final Object lock;

    ThreadSafeDispatcher() {
        this(new Object());
    }

    ThreadSafeDispatcher(Object lock) {
        this.lock = lock;
    }

    protected abstract void dispatch(String address, BjnpPacket packet);

    @Override
    public void onReceive(String host, int port, byte[] data, int length) {
        try {
            BjnpPacket packet = BjnpPacket.parse(data, length);
            synchronized (lock) {
                dispatch(host, packet);
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
