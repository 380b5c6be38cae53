// mDNS printer discovery as the app joins it: with "Discovery: MDNS" in the settings, the search's
// MdnsService starts MdnsPrinterDiscovery, whose PTR questions go from the phone's address,
// 127.0.0.1, to the mDNS group on lo, where the test's printer has joined it and answers the asking
// port (a legacy unicast answer) with its PTR, SRV, TXT and A records. MdnsResponseHandler caches
// them in ResourceCache; the printer is listed under its TXT "ty" name.
// A service whose A record comes in a later answer is completed then.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.syveza.printApp.PrinterSearchTest;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MdnsDiscoveryTest {
    private static final String INSTANCE = "Office._printer._tcp.local";
    private final PrinterSearchTest search = new PrinterSearchTest();
    /** The records' time to live in seconds. */
    private static int ttl = 120;

    @After
    public void close() {
        search.closeScreen();
        search.closeAgent();
        ResourceCache.clear();
        ttl = 120;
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

    private static void record(ByteArrayOutputStream out, String owner, int type, ByteArrayOutputStream data) {
        name(out, owner);
        u16(out, type);
        u16(out, 1);
        u16(out, ttl >> 16);
        u16(out, ttl & 0xffff);
        u16(out, data.size());
        out.write(data.toByteArray(), 0, data.size());
    }

    /** An answer holding the service's PTR, SRV and TXT records (service) and the A record (address). */
    private static byte[] answer(boolean service, boolean address) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        u16(out, 0);
        u16(out, 0x8400);
        u16(out, 0);
        u16(out, (service ? 3 : 0) + (address ? 1 : 0));
        u16(out, 0);
        u16(out, 0);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (service) {
            name(data, INSTANCE);
            record(out, "_printer._tcp.local", 12, data);
            data.reset();
            u16(data, 0);
            u16(data, 0);
            u16(data, 515);
            name(data, "office.local");
            record(out, INSTANCE, 33, data);
            data.reset();
            data.write(10);
            data.write("ty=Model X".getBytes(), 0, 10);
            record(out, INSTANCE, 16, data);
            data.reset();
        }
        if (address) {
            data.write(new byte[] {127, 0, 0, 1}, 0, 4);
            record(out, "office.local", 1, data);
        }
        return out.toByteArray();
    }

    @Test
    public void printerAnsweringQueryIsListedAndNamed() throws Exception {
        Context app = PrinterSearchTest.network("MDNS", false);
        final byte[] answer = answer(true, true);
        search.udpPrinter(5353, "224.0.0.251", request -> answer);
        Host list = search.search(app);
        assertEquals("Model X", ((Printer) list.getListAdapter().getItem(0)).getFormatting().getShortName());
    }

    @Test
    public void addressArrivingLaterCompletesTheService() {
        final List<String> found = new ArrayList<String>();
        MdnsResponseHandler handler = handlerInto(found);
        byte[] first = answer(true, false);
        handler.onReceive("127.0.0.1", 5353, first, first.length);
        assertEquals(0, found.size());
        byte[] second = answer(false, true);
        handler.onReceive("127.0.0.1", 5353, second, second.length);
        assertEquals("[127.0.0.1:515 Model X]", found.toString());
    }

    @Test
    public void serviceWithAMonthLongTimeToLiveIsCompletedFromTheCache() {
        // 31 days: in milliseconds more than an int holds
        ttl = 31 * 24 * 3600;
        final List<String> found = new ArrayList<String>();
        MdnsResponseHandler handler = handlerInto(found);
        byte[] both = answer(true, true);
        handler.onReceive("127.0.0.1", 5353, both, both.length);
        assertTrue(found.toString(), found.contains("127.0.0.1:515 Model X"));
    }

    private static MdnsResponseHandler handlerInto(final List<String> found) {
        return new MdnsResponseHandler(new MdnsPrinterDiscovery(new ContextSink() {
            public void apply(SrvRecord srv, ARecord address, KeyValueRecord txt) {
                found.add(address.getAddress() + ":" + srv.getPort() + " " + txt.getValue("ty"));
            }

            public void add(String name, String value) {
            }
        }));
    }
}
