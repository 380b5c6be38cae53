// The SNMP printer status query: a Printer MIB table (PrinterMibTable3, 1.3.6.1.2.1.43.10) runs
// through SnmpRequest.load, which walks the table with GETNEXT over UDP and reads each binding.
// A fake agent on 127.0.0.1 answers with BER built here by hand; a status value of 13 must be
// reported as fatal, but not when it comes in an error response. A silent agent must give the
// "timed out" outcome (status 2).
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.SnmpBer.content;
import static unnamed.SnmpBer.items;
import static unnamed.SnmpBer.tlv;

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
                        byte[][] msg = items(content(Arrays.copyOf(p.getData(), p.getLength())));
                        synchronized (requestTypes) {
                            requestTypes.add(msg[2][0] & 0xFF);
                        }
                        if (errorStatus < 0) {
                            continue;
                        }
                        byte[] firstBind = items(content(items(content(msg[2]))[3]))[0];
                        byte[] askedOid = content(items(content(firstBind))[0]);
                        byte[] oid = Arrays.equals(askedOid, ROW) ? AFTER : ROW;
                        byte[] value = Arrays.equals(oid, ROW) ? new byte[] {2, 1, 13} : new byte[] {2, 1, 0};
                        byte[] bind = tlv(0x30, tlv(0x06, oid), value);
                        byte[] response = SnmpBer.response(msg, errorStatus, tlv(0x30, bind));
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
