// Which WS-Discovery answers WsDiscoveryListener adds (the search's own ProbeMatch is followed in
// PrinterSearchTest): a Hello of a print device needs no RelatesTo; a ProbeMatch for another
// probe, one whose RelatesTo is no urn:uuid:, one without RelatesTo and one of a device that is
// no printer are not added.
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

public class WsDiscoveryListenerTest {
    private static final UUID PROBE = UUID.randomUUID();
    private static final String MATCH = "<d:ProbeMatches><d:ProbeMatch><d:Types>d:Device p:PrintDeviceType"
            + "</d:Types></d:ProbeMatch></d:ProbeMatches>";

    /** A listener's sink that keeps the keys of the printers added. */
    static final class AddedKeys implements ContextSink {
        final List<String> keys = new ArrayList<String>();

        public void apply(SrvRecord op, ARecord parent, KeyValueRecord blob) {
        }

        public void add(String key, String value) {
            keys.add(key);
        }
    }

    private static int added(String relatesTo, String body) throws Exception {
        AddedKeys added = new AddedKeys();
        byte[] data = ("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" "
                + "xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\" "
                + "xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\" "
                + "xmlns:p=\"http://schemas.microsoft.com/windows/2006/08/wdp/print\"><s:Header>"
                + (relatesTo == null ? "" : "<a:RelatesTo>" + relatesTo + "</a:RelatesTo>")
                + "</s:Header><s:Body>" + body + "</s:Body></s:Envelope>").getBytes("UTF-8");
        new WsDiscoveryListener(PROBE, added).onReceive("127.0.0.1", 3702, data, data.length);
        return added.keys.size();
    }

    @Test
    public void onlyPrintersAnsweringThisProbeOrSayingHelloAreAdded() throws Exception {
        assertEquals(1, added(null, "<d:Hello><d:Types>p:PrintDeviceType</d:Types></d:Hello>"));
        assertEquals(0, added("urn:uuid:" + UUID.randomUUID(), MATCH));
        assertEquals(0, added("uuid", MATCH));
        assertEquals(0, added(null, MATCH));
        assertEquals(0, added("urn:uuid:" + PROBE, MATCH.replace("p:Print", "p:Scan")));
    }
}
