/*
 * Receives the answers to the NetBIOS node status queries of an NbnsService: each answer is kept
 * under the address that sent it, and the waiting queries are woken to look for theirs.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class NbnsReceiver implements PrinterIdListener {
    final NbnsService owner;

    NbnsReceiver(NbnsService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(String host, int port, byte[] data, int length) {
        if (length < 2) {
            return;
        }
        // The first two bytes are the transaction id; the packet reads the rest.
        int id = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
        try {
            NetbiosPacket packet = new NetbiosPacket(host, port, id,
                    new DataReader(new ByteArrayInputStream(data, 2, length - 2), false));
            synchronized (owner.nameTable) {
                owner.nameTable.put(host, packet);
            }
        } catch (IOException e) {
            Log.logThrowable(e);
            return;
        } catch (UnsupportedOperationException e) {
            // a question, not an answer
            return;
        }
        for (Object waiter : owner.pendingQueries.toArray()) {
            ((ReplyWaiter) waiter).signal();
        }
    }
}
