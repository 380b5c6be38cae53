// SSDP discovery: SsdpResponseListener adds the sender of an answer or alive NOTIFY whose device
// description (served here on 127.0.0.1) names a printer; SsdpPacket reads a datagram's location,
// lifetime, alive/byebye state, sender address and whether it names a root device.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SsdpDiscoveryTest {
    private static final String DESCRIPTION = "<?xml version=\"1.0\"?>\n"
            + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major></specVersion>"
            + "<device><friendlyName>P</friendlyName><deviceType>%s</deviceType></device></root>";

    private static List<String> receive(String datagram, String deviceType) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        final byte[] body = String.format(DESCRIPTION, deviceType).getBytes("UTF-8");
        http.createContext("/desc.xml", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        final List<String> added = new ArrayList<String>();
        try {
            String text = datagram.replace("PORT", Integer.toString(http.getAddress().getPort()));
            byte[] data = text.getBytes("US-ASCII");
            new SsdpResponseListener(new ContextSink() {
                public void apply(SrvRecord op, ARecord parent, KeyValueRecord blob) {
                }

                public void add(String key, String value) {
                    added.add(key);
                }
            }).onReceive("127.0.0.1", 1900, data, data.length);
        } finally {
            http.stop(0);
        }
        return added;
    }

    @Test
    public void addsPrinterThatAnswersSearch() throws Exception {
        List<String> added = receive("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\n"
                + "LOCATION: http://127.0.0.1:PORT/desc.xml\r\n\r\n", "urn:schemas-upnp-org:device:Printer:1");
        assertEquals(java.util.Arrays.asList("127.0.0.1"), added);
    }

    @Test
    public void addsOnlyAlivePrinters() throws Exception {
        String notify = "NOTIFY * HTTP/1.1\r\nHOST: 127.0.0.1:1900\r\n"
                + "Location: http://127.0.0.1:PORT/desc.xml\r\nNTS: %s\r\n\r\n";
        assertEquals(1, receive(String.format(notify, "ssdp:alive"), "urn:schemas-upnp-org:device:Printer:1").size());
        assertEquals(0, receive(String.format(notify, "ssdp:byebye"), "urn:schemas-upnp-org:device:Printer:1").size());
        assertEquals(0, receive(String.format(notify, "ssdp:alive"), "urn:schemas-upnp-org:device:MediaRenderer:1").size());
        assertEquals(0, receive("HTTP/1.1 404 Not Found\r\nLOCATION: http://127.0.0.1:PORT/desc.xml\r\n\r\n",
                "urn:schemas-upnp-org:device:Printer:1").size());
    }

    private static SsdpPacket packet(String text) {
        byte[] data = text.getBytes();
        byte[] buf = new byte[data.length + 20];
        System.arraycopy(data, 0, buf, 0, data.length);
        return new SsdpPacket(buf, data.length);
    }

    @Test
    public void readsSearchResponse() throws Exception {
        SsdpPacket p = packet("HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "HOST: 127.0.0.1:1900\r\n"
                + "LOCATION: http://127.0.0.1:8080/desc.xml\r\n"
                + "ST: upnp:rootdevice\r\n"
                + "USN: uuid:abc::upnp:rootdevice\r\n\r\n");
        assertEquals("http://127.0.0.1:8080/desc.xml", p.getLocation());
        assertEquals(1800, p.getMaxAge());
        assertEquals(InetAddress.getByName("127.0.0.1"), p.getAddress2());
        assertTrue(p.matchesFilter());
    }

    @Test
    public void notifyStatesAddressFormsAndRootDeviceFilter() throws Exception {
        SsdpPacket alive = packet("NOTIFY * HTTP/1.1\r\nHOST: [::1]:1900\r\n"
                + "CACHE-CONTROL: no-cache, max-age = 60\r\n"
                + "NT: urn:schemas-upnp-org:device:Printer:1\r\nNTS: ssdp:alive\r\n"
                + "USN: uuid:abc::urn:schemas-upnp-org:device:Printer:1\r\n\r\n");
        assertTrue(alive.isAlive());
        assertFalse(alive.isByeBye());
        assertEquals(60, alive.getMaxAge());
        assertEquals(InetAddress.getByName("::1"), alive.getAddress2());
        assertFalse(alive.matchesFilter());

        SsdpPacket bye = packet("NOTIFY * HTTP/1.1\r\nHOST: localhost\r\nNT: uuid:abc\r\n"
                + "NTS: ssdp:byebye\r\nUSN: uuid:abc::upnp:rootdevice\r\n\r\n");
        assertTrue(bye.isByeBye());
        assertFalse(bye.isAlive());
        assertEquals(InetAddress.getByName("127.0.0.1"), bye.getAddress2());
        assertTrue(bye.matchesFilter());
    }
}
