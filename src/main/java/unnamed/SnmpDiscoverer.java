/*
 * Sends an SNMP-style query over UDP to port 161 for the two device OIDs, both to a host name
 * taken from NetworkFacade and to the broadcast address. Replies go to an SnmpListener that a
 * background reader thread feeds.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SnmpDiscoverer extends BaseHandler {
    static final ObjectIdentifier DEVICE_TYPE_OID = new ObjectIdentifier(".1.3.6.1.2.1.25.3.2.1.2.1");
    static final ObjectIdentifier DEVICE_DESCR_OID = new ObjectIdentifier(".1.3.6.1.2.1.25.3.2.1.3.1");

    static final ObjectIdentifier PRINTER_STATUS_OID = new ObjectIdentifier("1.3.6.1.2.1.25.3.1.5");

    public SnmpDiscoverer(ContextSink sink) {
        super(sink);
    }

    public void discover(final String address, boolean flag) throws IOException {
        final SnmpListener listener = new SnmpListener(this.source);


        // A channel left open by an earlier discover call is closed before it is replaced.
        if (this.target != null) {
            this.target.close();
        }

        // The channel is bound to a random local port and its reader thread is started before
        // anything is sent, so early replies are not missed.
        this.target = new UdpChannel(address, randomPort());
        this.target.setHandler(listener);
        this.target.open();

        this.thread = new ReaderThread("SNMPReceiver", this.target);
        this.thread.start();

        ErrorDetail pdu = new ErrorDetail();
        Problem deviceTypeProblem = new Problem(DEVICE_TYPE_OID);
        pdu.addProblem(deviceTypeProblem);
        pdu.addProblem(new Problem(DEVICE_DESCR_OID));

        UserName community = new UserName("public");
        // Version 0 and the "public" community make up the SNMPv1 message header.
        ObjectKey versionKey = new ObjectKey(0);
        // The sequence length is the sum of the encoded lengths of its three parts, and it must be
        // known before the header is written.
        int i = pdu.getEncodedLength() + community.getEncodedLength() + versionKey.getEncodedLength();

        // SEQUENCE header (0x30) followed by version, community and PDU
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BerCodec.writeHeader(stream, 48, i);

        versionKey.encode(stream);
        community.encode(stream);
        pdu.encode(stream);
        stream.flush();
        stream.close();
        byte[] packet = stream.toByteArray();
        String directed = NetworkFacade.getHostName();
        // The directed send is skipped when the host is missing, empty or already the broadcast
        // address, so the broadcast below is not sent twice.
        if ((directed != null) && (directed.length() > 0) && (!"255.255.255.255".equals(directed))) {
            RepeatedSender.schedule(1, randomInRange(100, 300), this.target, directed, 161, packet);
        }

        RepeatedSender.schedule(1, randomInRange(100, 300), this.target, "255.255.255.255", 161, packet);
    }
}
