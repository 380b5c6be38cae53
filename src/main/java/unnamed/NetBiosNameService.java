package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Implementation of NetBIOS name service.
 */

public class NetBiosNameService extends StoppableWorker
{
	// Current transaction ID for outgoing queires...
	private static short transactionId;

	// The node status query asks for "*" padded with NULs (RFC 1002 4.2.17)
	private static final NetBiosName wildcardName = new NetBiosName("*", 0);

	static {
		wildcardName.setFixedLength(true);
	}

	// Keeps references to any nodes we have been notified about...
	final Map nameTable = new TreeMap();
	private final NameServiceListener listener = new NameServiceListener(this);
	final Vector pendingQueries = new Vector();

	private NetbiosPacket getCachedRecord(String name){
		NetbiosPacket out = null;
		synchronized(nameTable){
			if(nameTable.containsKey(name)){
				out = (NetbiosPacket)nameTable.get(name);
			}
		}

		return out;
	}
	
	final byte[] buildQueryPacket(int trans) throws IOException{
		return NetBiosLookup.encodeRecords(trans, new ChunkSerializer[]{new ChunkSerializer(wildcardName, 33, 1)}, false, false);
	}

	public void sendNameQuery(final String name) throws IOException{
		if (target.isClosed()) {
			throw new IOException("Socket closed");
		}
		if (null == getCachedRecord(name)) target.send(name, 137, buildQueryPacket(transactionId++));
	}
	
	public NetbiosPacket resolveName(final String name, final long timeout) throws IOException{
		
		if (target.isClosed()) {
			throw new IOException("Socket closed");
		}

		NetbiosPacket out = getCachedRecord(name);

		if (null == out) {
			ResponseWaiter wakeup = new ResponseWaiter(this, transactionId++);
			pendingQueries.add(wakeup);
			if (!wakeup.awaitResponse(name, timeout)) {
				if(Logger2.isLoggable()) Logger2.log("No response from " + name);
			}
			pendingQueries.remove(wakeup);

			// A reponse should now be waiting
			synchronized (nameTable) {
				if (nameTable.containsKey(name)) {
					out = (NetbiosPacket)nameTable.get(name);
				} else {
					out = null;
				}
			}

		}

		return out;
	}

	public void openSocket(final String address, final boolean broadCast){
		if (null != target) target.close();
		target = new UdpChannel(address, randomPort());
		target.setHandler(listener);
		target.open();
		thread = new ReaderThread("NBStatReceiver", target);
		thread.start();
	}
	
	Map snapshotNames() {
		synchronized (nameTable) {
			return new TreeMap(nameTable);
		}
	}
	


}
