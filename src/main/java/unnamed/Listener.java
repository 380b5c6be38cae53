/*
 * Receives the data that a USB connection reads: the connection, the item that the data belongs to
 * and the bytes themselves. AbstractNotifier calls every registered one in turn.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface Listener {
    void onData(UsbConnection source, SortableItem item, ByteBuffer buffer);
}
