// The SNMP printer status query: a Printer MIB table (PrinterMibTable3, 1.3.6.1.2.1.43.10) runs
// through SnmpRequest.load, which walks the table with GETNEXT over UDP and reads each binding.
// A fake agent on 127.0.0.1 answers with BER built here by hand; a status value of 13 must be
// reported as fatal, but not when it comes in an error response. A silent agent must give the
// "timed out" outcome (status 2).
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class SnmpStatusQueryTest {
    /** 1.3.6.1.2.1.43.10.2.1.2.1.1, the one row the agent holds. */
    private static final byte[] ROW = {0x2B, 6, 1, 2, 1, 0x2B, 10, 2, 1, 2, 1, 1};
    /** 1.3.6.1.2.1.43.11.1.1.1.1, the next object, outside the walked table. */
    private static final byte[] AFTER = {0x2B, 6, 1, 2, 1, 0x2B, 11, 1, 1, 1, 1};

    private DatagramSocket agent;

    @After
    public void closeAgent() {
        if (agent != null) {
            agent.close();
        }
    }

    private static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            content.write(p, 0, p.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(content.size());
        out.write(content.toByteArray(), 0, content.size());
        return out.toByteArray();
    }

    /** Reads the TLV at pos[0] and returns its whole encoding (tag, length, content). */
    private static byte[] next(byte[] b, int[] pos) {
        int start = pos[0];
        int len = b[start + 1] & 0xFF;
        int header = 2;
        if (len > 0x80) {
            int n = len & 0x7F;
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (b[start + 2 + i] & 0xFF);
            }
            header += n;
        }
        pos[0] = start + header + len;
        return Arrays.copyOfRange(b, start, start + header + len);
    }

    private static byte[] content(byte[] t) {
        int header = t.length - contentLength(t);
        return Arrays.copyOfRange(t, header, t.length);
    }

    private static int contentLength(byte[] t) {
        int len = t[1] & 0xFF;
        if (len > 0x80) {
            int n = len & 0x7F;
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (t[2 + i] & 0xFF);
            }
        }
        return len;
    }

    /** Starts an agent that answers each GETNEXT with the given error status, or never (-1). */
    private String startAgent(final int errorStatus, final List<Integer> requestTypes) throws Exception {
        agent = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[2048];
                try {
                    while (true) {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        agent.receive(p);
                        byte[] msg = Arrays.copyOf(p.getData(), p.getLength());
                        int[] pos = {0};
                        byte[] inner = content(next(msg, pos));
                        pos[0] = 0;
                        byte[] version = next(inner, pos);
                        byte[] community = next(inner, pos);
                        byte[] pdu = next(inner, pos);
                        synchronized (requestTypes) {
                            requestTypes.add(pdu[0] & 0xFF);
                        }
                        if (errorStatus < 0) {
                            continue;
                        }
                        byte[] pduBody = content(pdu);
                        int[] q = {0};
                        byte[] requestId = next(pduBody, q);
                        next(pduBody, q);
                        next(pduBody, q);
                        byte[] firstBind = content(next(content(next(pduBody, q)), new int[] {0}));
                        byte[] askedOid = content(next(firstBind, new int[] {0}));
                        byte[] oid = Arrays.equals(askedOid, ROW) ? AFTER : ROW;
                        byte[] value = Arrays.equals(oid, ROW) ? new byte[] {2, 1, 13} : new byte[] {2, 1, 0};
                        byte[] bind = tlv(0x30, tlv(0x06, oid), value);
                        byte[] response = tlv(0x30, version, community,
                                tlv(0xA2, requestId, new byte[] {2, 1, (byte) errorStatus},
                                        new byte[] {2, 1, (byte) (errorStatus == 0 ? 0 : 1)}, tlv(0x30, bind)));
                        agent.send(new DatagramPacket(response, response.length, p.getSocketAddress()));
                    }
                } catch (Exception closed) {
                    // the socket is closed at the end of the test
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return "127.0.0.1/" + agent.getLocalPort();
    }

    @Test
    public void markerStatusFromAgentIsReportedFatal() throws Exception {
        List<Integer> types = new ArrayList<Integer>();
        PrinterMibTable3 table = new PrinterMibTable3(startAgent(0, types));
        table.load();
        assertTrue("status 13 read from the agent is fatal", table.hasFatalStatus());
        assertEquals("GETNEXT", 0xA1, (int) types.get(0));
    }

    @Test
    public void errorResponseEndsWalkWithoutReadingBinding() throws Exception {
        // genErr (5) on the first GETNEXT: the binding that comes with it is no table value
        PrinterMibTable3 table = new PrinterMibTable3(startAgent(5, new ArrayList<Integer>()));
        table.load();
        assertFalse(table.hasFatalStatus());
    }

    @Test
    public void silentAgentGivesTimedOutOutcome() throws Exception {
        final List<String> events = new ArrayList<String>();
        DataListener listener = new DataListener() {
            public void onData(int type, int dataType, Object data) {
                events.add(type + "/" + dataType + "/" + data);
            }
        };
        String host = startAgent(-1, new ArrayList<Integer>());
        new SnmpQueryTask(listener, new ConfigEntry(host, "1.3.6.1.2.1.43.10", false, 0)).run();
        assertTrue(events.toString(), events.contains("5/0/Request timed out."));
        assertEquals("last event is the timed-out completion", "2/1/1.3.6.1.2.1.43.10",
                events.get(events.size() - 1));
    }
}
