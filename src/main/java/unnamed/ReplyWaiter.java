/*
 * Sends a query packet carrying this waiter's id, then blocks until another thread calls signal or
 * the timeout passes, and reports whether signal was called. Equality and hashing use only the id.
 */
package unnamed;

import java.io.IOException;

class ReplyWaiter {

    private final int id;
    private boolean signaled = false;
    final NbnsService connection;

    ReplyWaiter(NbnsService connection, int id) {
        this.connection = connection;
        this.id = id;
    }

    public boolean awaitReply(String name, long timeoutms) throws IOException {
        synchronized (this) {
            // Sending while holding the lock means a signal arriving before wait starts must wait
            // for the monitor, so it cannot be lost.
            connection.connection.send(name, 0x89, connection.buildQueryPacket(id));
            try {
                wait(timeoutms);
            } catch (InterruptedException ex) {
                Log.logThrowable(ex);
                Thread.currentThread().interrupt();
            }
            return signaled;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof ReplyWaiter && ((ReplyWaiter) o).id == id;
    }

    public int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void signal() {
        synchronized (this) {
            signaled = true;
            notifyAll();
        }
    }
}
