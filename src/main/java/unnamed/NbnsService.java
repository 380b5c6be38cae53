package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class NbnsService
    extends AbstractSocketService
{

    private final static NetBiosName wildcardName;

    static {

        wildcardName = new NetBiosName("", 0);
        wildcardName.setFixedLength(true);

   }

    private static short nextId;

    final Map nameTable;

    final Vector pendingQueries;

    private final NbnsReceiver receiver;

    public NbnsService() {

        this.nameTable = new TreeMap();
        this.receiver = new NbnsReceiver(this);

        this.pendingQueries = new Vector();

    }

    private NetbiosPacket findCached(String name) {

        NetbiosPacket packet = null;

        // Check if the name is in the cache

        synchronized (this.nameTable) {

            if (this.nameTable.containsKey(name))

                packet = (NetbiosPacket)this.nameTable.get(name);

        }

        return packet;
    }

    final byte[] buildQueryPacket(int id)
        throws IOException {

        return SearchFetcher.buildRecordBytes(id, new ChunkSerializer[] {new ChunkSerializer(wildcardName, 0x21, 0x01)}, false, false);

    }

    public void sendQuery(String name)
        throws IOException {

        if (this.connection.isClosed())

            throw new IOException("Socket closed");

        // Check the cache

        NetbiosPacket packet = findCached(name);

        if (packet == null)

            // Send the query
            connection.send(name, 137, buildQueryPacket(nextId++));

   }

    public NetbiosPacket lookup(String name, long timeout)
        throws IOException {

        if (this.connection.isClosed())

            throw new IOException("Socket closed");

        // Check if the name is in the cache

        NetbiosPacket packet = findCached(name);

        // If the name was not found then send the request out on the network and wait for responses

        if (packet == null) {

            // Create a new query object and add to the pending queries list

            ReplyWaiter replyWaiter = new ReplyWaiter(this, nextId++);

            this.pendingQueries.add(replyWaiter);

            if (replyWaiter.awaitReply(name, timeout) == false)

                if (Log.isInfoEnabled())

                    Log.logInfo("No response from " + name);

            // Remove the request from the pending list

            this.pendingQueries.remove(replyWaiter);

            // Check if the name has been added to the cache

            synchronized (this.nameTable) {

                if (this.nameTable.containsKey(name))

                    packet = (NetbiosPacket)this.nameTable.get(name);

            }

        }

        return packet;

    }

    public void open(String lhost, boolean bcast) {

        if (this.connection != null)

            this.connection.close();

        this.connection = new UdpTransport(lhost, randomPort());

        this.connection.setHandler(this.receiver);
        this.connection.open();

        this.thread = new ReaderThread("NBStatReceiver", this.connection);

        this.thread.start();

    }

    Map snapshot() {

        synchronized (this.nameTable) {

            return new TreeMap(this.nameTable);

        }

    }

}
