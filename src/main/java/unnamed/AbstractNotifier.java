/*
 * Fans out each item and its byte buffer to registered listeners, passing this notifier as the
 * source. addListener swaps in a grown copy of the list under the object's lock. notifyListeners
 * reads each entry by index, holding the lock only for that read, and calls accept outside it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Vector;

public abstract class AbstractNotifier implements BufferedChannel {
    protected Vector listeners = new Vector(1);
    protected int maxSize = 65535;
    protected boolean enabled = true;

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getLimit() {
        return this.maxSize;
    }

    // Copy-on-write so that notification can iterate without holding the lock
    @Override
    public synchronized void addListener(PacketListener listener) {
        Vector updated;
        if (this.listeners == null) {
            updated = new Vector(2);
        } else {
            updated = (Vector) this.listeners.clone();
        }

        // A listener already in the list is not added again, and the field keeps its old list.
        if (!updated.contains(listener)) {
            updated.addElement(listener);
            this.listeners = updated;
        }

    }

    protected void notifyListeners(Orderable item, ByteBuffer buffer) {
        if (this.listeners != null) {
            // The field and its size are re-read on every pass, so a list swapped in during
            // delivery is used from then on.
            for (int i = 0; i < this.listeners.size(); ++i) {
                PacketListener listener;
                synchronized (this) {
                    listener = (PacketListener) this.listeners.get(i);
                }

                listener.accept(this, item, buffer);
            }
        }

    }
}
