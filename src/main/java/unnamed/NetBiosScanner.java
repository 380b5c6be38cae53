/*
 * Sends NetBIOS name queries (type NB) by broadcast on UDP port 137 and hands the addresses of each
 * positive answer to the query with the same transaction id. The socket is opened on the local
 * address given at construction; stop closes it and finishes every query still open.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

class NetBiosScanner extends StoppableWorker implements PrinterIdListener {
    private static final String BROADCAST = "255.255.255.255";

    private final Vector queries = new Vector();
    private int nextId = randomInRange(1, 0x7fff);

    NetBiosScanner(String localAddress) {
        UdpChannel channel = new UdpChannel(localAddress, randomPort());
        channel.setHandler(this);
        channel.open();
        this.target = channel;
        this.thread = new ReaderThread("NBNameReceiver", channel);
        this.thread.start();
    }

    final synchronized int nextTransactionId() {
        nextId = (nextId + 1) & 0xffff;
        return nextId;
    }

    /**
     * Registers the query, if not yet done, and broadcasts a name query for name.
     */
    final void send(BaseHandler2 query, NetBiosName name) throws IOException {
        Connection channel = this.target;
        if (channel == null || channel.isClosed()) {
            throw new IOException("Socket closed");
        }
        synchronized (this.queries) {
            if (!this.queries.contains(query)) {
                this.queries.add(query);
            }
        }
        byte[] packet = NetBiosLookup.encodeRecords(query.transactionId,
                new ChunkSerializer[] { new ChunkSerializer(name, 32, 1) }, true, true);
        channel.send(BROADCAST, 137, packet);
    }

    final void remove(BaseHandler2 query) {
        synchronized (this.queries) {
            this.queries.remove(query);
        }
        query.finish();
    }

    @Override
    public void onReceive(String host, int port, byte[] data, int length) {
        if (length < 2) {
            return;
        }
        int id = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
        BaseHandler2 query = null;
        synchronized (this.queries) {
            for (Iterator it = this.queries.iterator(); it.hasNext();) {
                BaseHandler2 q = (BaseHandler2) it.next();
                if (q.transactionId == id) {
                    query = q;
                    break;
                }
            }
        }
        if (query == null) {
            return;
        }
        try {
            NetbiosPacket packet = new NetbiosPacket(host, port, id,
                    new DataReader(new ByteArrayInputStream(data, 2, length - 2), false));
            for (Iterator it = packet.getAnswersOfType(32).iterator(); it.hasNext();) {
                NetBiosNodeStatus record = (NetBiosNodeStatus) it.next();
                for (Iterator n = record.getNodes().iterator(); n.hasNext();) {
                    query.addResult(((AddressRecord) n.next()).getAddress());
                }
            }
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (UnsupportedOperationException e) {
            // a question or an unknown record, not an answer
        }
    }

    @Override
    public void stop() {
        Connection channel = this.target;
        if (channel != null) {
            channel.close();
        }
        super.stop();
        Object[] open;
        synchronized (this.queries) {
            open = this.queries.toArray();
            this.queries.clear();
        }
        for (int i = 0; i < open.length; i++) {
            ((BaseHandler2) open[i]).finish();
        }
    }
}
