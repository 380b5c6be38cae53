/*
 * Sends NetBIOS name-service queries over UDP and keeps track of the requests still waiting for
 * answers. query builds the packets, registers a collector in activeRequests, sends the packets,
 * waits up to the timeout and returns what arrived. createRequest, sendRequest and removeRequest
 * do the same in separate steps for callbacks that stay active longer. activeRequests is shared
 * with the response handler, which is built with this client.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

class NbnsClient extends StoppableWorker {
  static int instanceCount = 0;

  private final NbnsResponseHandler listener = new NbnsResponseHandler(this);
  final Vector activeRequests = new Vector();

  /**
   * Bit one of transportFlags adds one query per registered name server and bit two adds broadcast
   * queries. Both kinds carry the listener's id and differ only in the last flag passed to
   * buildRecordBytes. With neither bit set the list is empty and nothing is sent.
   */
  private static Collection buildQueries(NamedItem recordData, DiscoveryListener listener, int transportFlags) throws IOException {
    ChunkSerializer[] entries = new ChunkSerializer[1];
    entries[0] = new ChunkSerializer(new NetBiosName(recordData.getNameBytes(), 16, recordData.getType()), 32, 1);
    List queries = new ArrayList();

    if (BitFlags2.isFlagOneSet(transportFlags)) {
      byte[] request = SearchFetcher.buildRecordBytes(listener.getId(), entries, true, false);
      Collection serverNames = NameRegistry.getNames();
      Iterator it = serverNames.iterator();

      while(it.hasNext()) {
        String name = (String)it.next();
        queries.add(new NbnsQuery(name, request));
      }
    }

    if (BitFlags2.isFlagTwoSet(transportFlags)) {
      byte[] request = SearchFetcher.buildRecordBytes(listener.getId(), entries, true, true);
      String address = NetworkFacade.getHostName();
      queries.add(new NbnsQuery(address, request));
      // The all-ones broadcast address is always queried as well, but only once when the
      // configured broadcast address is already that address.
      if (!"255.255.255.255".equals(address)) {
        queries.add(new NbnsQuery("255.255.255.255", request));
      }
    }

    return queries;
  }

  /**
   * Compares address with each node's address, ignoring case; an empty collection gives false.
   */
  static final boolean containsAddress(Collection nodes, String address) {
    Iterator it = nodes.iterator();

    String name;
    do {
      if (!it.hasNext()) {
        return false;
      }

      AddressRecord node = (AddressRecord)it.next();
      name = node.getAddress();
    } while(address.compareToIgnoreCase(name) != 0);

    return true;
  }

  private void sendQueries(Collection queries) throws IOException {
    if (target.isClosed()) {
      throw new IOException("Socket closed");
    } else {
      Iterator it = queries.iterator();

      while(it.hasNext()) {
        NbnsQuery query = (NbnsQuery)it.next();
        // NetBIOS name service port
        target.send(query.address, 137, query.payload);

        try {
          // A short pause separates the datagrams; an interrupt is logged and the loop carries on.
          Thread.sleep(10L);
        } catch (InterruptedException e) {
          Log.logThrowable(e);
        }
      }

    }
  }

  Collection query(NamedItem recordData, int transportFlags, long timeout) throws IOException {
    ResponseCollector collector = new ResponseCollector(this);
    Collection queries = buildQueries(recordData, collector, transportFlags);
    // The collector is registered before sending so that an early reply is not lost, and it is
    // removed after the wait.
    activeRequests.add(collector);
    try {
      sendQueries(queries);
      collector.await(timeout);
    } finally {
      activeRequests.remove(collector);
    }
    return collector.getResponses();
  }

  /**
   * A request has to be created here, and so registered, before sendRequest, and taken out with
   * removeRequest when done; sendRequest uses request.index as the transport flags.
   */
  synchronized IndexedCallback createRequest(LocatorListener listener, NamedItem recordData, int transportFlags) {
    IndexedCallback request = new IndexedCallback(this, listener, recordData, transportFlags);
    activeRequests.add(request);
    return request;
  }

  synchronized void sendRequest(IndexedCallback request) throws IOException {
    Collection queries = buildQueries(request.getHolder(), request, request.index);
    sendQueries(queries);
  }

  synchronized void removeRequest(IndexedCallback request) {
    activeRequests.remove(request);
  }

  /**
   * Closes any previous socket, opens a new one on a random port and starts a receiver job that
   * passes replies to the response handler; this must run before any query, since queries use
   * target.
   */
  public void startListening(String name, boolean flag) {
    if (target != null) {
      target.close();
    }

    target = new UdpTransport(name, randomPort());
    target.setHandler(listener);
    target.open();
    thread = new ReaderThread("NBNSReceiver", target);
    thread.start();
  }
}
