// UPnP printer discovery as the app joins it: with "Discovery: SSDP" in the settings, the search's
// SsdpSearcher sends its M-SEARCH from the phone's address, 127.0.0.1, so it stays on lo, where the
// test's printer has joined the SSDP group and answers with the LOCATION of its device description
// (served on 127.0.0.1). SsdpResponseListener fetches it; the printer is listed under its address,
// the only name it gives. Only a 200 answer or an alive NOTIFY whose description names a printer
// adds its sender.
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import com.syveza.printApp.PrinterSearchTest;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SsdpDiscoveryTest {
    private static final String PRINTER = "urn:schemas-upnp-org:device:Printer:1";
    private final PrinterSearchTest search = new PrinterSearchTest();
    private HttpServer http;

    @After
    public void close() {
        search.closeScreen();
        search.closeAgent();
        if (http != null) {
            http.stop(0);
        }
    }

    /** Serves a device description of the given type on 127.0.0.1 and gives its URL. */
    private String serve(String deviceType) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        final byte[] body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<device><friendlyName>P</friendlyName><deviceType>" + deviceType + "</deviceType></device></root>")
                .getBytes("UTF-8");
        http.createContext("/Desc.xml", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/Desc.xml";
    }

    @Test
    public void printerAnsweringSearchIsListedAndNamed() throws Exception {
        Context app = PrinterSearchTest.network("SSDP", false);
        final byte[] answer = ("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\nLOCATION: " + serve(PRINTER) + "\r\n\r\n")
                .getBytes("US-ASCII");
        search.udpPrinter(1900, "239.255.255.250",
                request -> new String(request, "US-ASCII").startsWith("M-SEARCH") ? answer : null);
        Host list = search.search(app);
        assertEquals("127.0.0.1", ((Printer) list.getListAdapter().getItem(0)).getFormatting().getShortName());
    }

    private static int added(String datagram) throws Exception {
        WsDiscoveryListenerTest.AddedKeys added = new WsDiscoveryListenerTest.AddedKeys();
        byte[] data = datagram.getBytes("US-ASCII");
        new SsdpResponseListener(added).onReceive("127.0.0.1", 1900, data, data.length);
        return added.keys.size();
    }

    @Test
    public void addsOnlyAlivePrinters() throws Exception {
        String notify = "NOTIFY * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nLocation: %s\r\nNTS: %s\r\n\r\n";
        String url = serve(PRINTER);
        // The location is fetched as given: its path keeps its case.
        assertEquals(1, added(String.format(notify, url, "ssdp:alive")));
        assertEquals(0, added(String.format(notify, url, "ssdp:byebye")));
        assertEquals(0, added("HTTP/1.1 404 Not Found\r\nLOCATION: " + url + "\r\n\r\n"));
        http.stop(0);
        assertEquals(0, added(String.format(notify, serve("urn:schemas-upnp-org:device:MediaRenderer:1"), "ssdp:alive")));
    }

    @Test
    public void emptyDatagramAddsNothing() throws Exception {
        assertEquals(0, added(""));
    }
}
