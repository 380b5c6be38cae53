// mDNS printer discovery as the program joins it: a received packet goes to MdnsResponseListener,
// which decodes it as a DnsMessage, registers its records in ObjectRegistry and hands the answers
// to MdnsDiscovery; once a printer's PTR, SRV, TXT and A records are all known, it is emitted.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class MdnsDiscoveryTest {
    private static final String SERVICE = "_printer._tcp.local";
    private static final String INSTANCE = "Office._printer._tcp.local";
    private static final String HOST = "office.local";

    private final List<String> found = new ArrayList<String>();
    private final ContentEmitter emitter = new ContentEmitter() {
        public void emit(SrvRecord srv, ARecord address, KeyValueRecord txt) {
            found.add(address.getAddress() + ":" + srv.getPort() + " " + txt.getValue("ty"));
        }

        public void add(String name, String value) {
        }
    };

    @Before
    public void clearCache() {
        ObjectRegistry.clear();
    }

    private static void name(ByteArrayOutputStream out, String name) {
        for (String label : name.split("\\.")) {
            out.write(label.length());
            out.write(label.getBytes(), 0, label.length());
        }
        out.write(0);
    }

    private static void u16(ByteArrayOutputStream out, int v) {
        out.write(v >> 8);
        out.write(v & 255);
    }

    private static void record(ByteArrayOutputStream out, String owner, int type, byte[] data) {
        name(out, owner);
        u16(out, type);
        u16(out, 1);
        u16(out, 0);
        u16(out, 120);
        u16(out, data.length);
        out.write(data, 0, data.length);
    }

    private static byte[] named(String target) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        name(b, target);
        return b.toByteArray();
    }

    private static byte[] packet(boolean withAddress) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        u16(out, 0);
        u16(out, 0x8400);
        u16(out, 0);
        u16(out, withAddress ? 4 : 3);
        u16(out, 0);
        u16(out, 0);
        record(out, SERVICE, 12, named(INSTANCE));
        ByteArrayOutputStream srv = new ByteArrayOutputStream();
        u16(srv, 0);
        u16(srv, 0);
        u16(srv, 631);
        byte[] target = named(HOST);
        srv.write(target, 0, target.length);
        record(out, INSTANCE, 33, srv.toByteArray());
        byte[] ty = "ty=Model X".getBytes();
        ByteArrayOutputStream txt = new ByteArrayOutputStream();
        txt.write(ty.length);
        txt.write(ty, 0, ty.length);
        record(out, INSTANCE, 16, txt.toByteArray());
        if (withAddress) {
            record(out, HOST, 1, new byte[] {(byte) 192, 0, 2, 7});
        }
        return out.toByteArray();
    }

    private static byte[] addressOnly() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        u16(out, 0);
        u16(out, 0x8400);
        u16(out, 0);
        u16(out, 1);
        u16(out, 0);
        u16(out, 0);
        record(out, HOST, 1, new byte[] {(byte) 192, 0, 2, 7});
        return out.toByteArray();
    }

    @Test
    public void completeAnswerReportsThePrinter() {
        byte[] data = packet(true);
        new MdnsResponseListener(new MdnsDiscovery(emitter)).onReceive("192.0.2.7", 5353, data, data.length);
        assertTrue(!found.isEmpty());
        for (String printer : found) {
            assertEquals("192.0.2.7:631 Model X", printer);
        }
    }

    @Test
    public void addressArrivingLaterCompletesTheService() {
        MdnsResponseListener listener = new MdnsResponseListener(new MdnsDiscovery(emitter));
        byte[] first = packet(false);
        listener.onReceive("192.0.2.7", 5353, first, first.length);
        assertTrue(found.isEmpty());
        byte[] second = addressOnly();
        listener.onReceive("192.0.2.7", 5353, second, second.length);
        assertEquals(1, found.size());
        assertEquals("192.0.2.7:631 Model X", found.get(0));
    }
}
