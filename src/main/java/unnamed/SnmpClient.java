/*
 * Walks an SNMP v1 table column. walk opens a UDP channel on the local address given at
 * construction, hands the answers to the walk's handler and sends the first request; the handler
 * asks for each next object through request. walk returns, closing the channel, once the handler
 * notifies this walker or the timeout has passed. A walk with retry sends each request twice.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SnmpClient extends StoppableWorker implements RecordTags {
    private final String localAddress;
    private int sendCount = 1;

    public SnmpClient(String localAddress) {
        this.localAddress = localAddress;
    }

    protected final synchronized void walk(PrinterIdListener handler, String host, String oid, int pduType,
            int timeout, boolean retry) throws IOException {
        this.sendCount = retry ? 2 : 1;
        UdpChannel channel = new UdpChannel(this.localAddress, randomPort());
        channel.setHandler(handler);
        channel.open();
        this.target = channel;
        this.thread = new ReaderThread("SNMPWalker", channel);
        this.thread.start();
        try {
            request(host, oid, pduType);
            // Waits on this walker, which the handler notifies once it has what it asked for.
            wait(timeout);
        } catch (InterruptedException e) {
            Logger2.logException(e);
        } finally {
            channel.close();
            stop();
        }
    }

    /**
     * Sends one request of the given PDU type (-96 GET, -95 GET-NEXT) for oid to port 161 of
     * host, with the community "public".
     */
    @Override
    public void request(String host, String oid, int pduType) {
        Connection channel = this.target;
        if (channel == null || host == null) {
            return;
        }
        try {
            ErrorDetail pdu = new ErrorDetail();
            pdu.setType(pduType);
            pdu.addProblem(new Problem(new ObjectIdentifier(oid)));
            UserName community = new UserName("public");
            ObjectKey version = new ObjectKey(0);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BerCodec.writeHeader(stream, 48,
                    version.getEncodedLength() + community.getEncodedLength() + pdu.getEncodedLength());
            version.encode(stream);
            community.encode(stream);
            pdu.encode(stream);
            RepeatedSender.schedule(this.sendCount, randomInRange(100, 300), channel, host, 161,
                    stream.toByteArray());
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
