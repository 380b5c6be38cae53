// NetBIOS names: the RFC 1001 first-level encoding of a name and its type, and reading an encoded
// name back from a name service record.
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class NetBiosNameTest {
    private static String pad(int pairs) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < pairs; i++) {
            b.append("CA");
        }
        return b.toString();
    }

    @Test
    public void encodesNameAndType() throws Exception {
        assertEquals(" EGFCEFEE" + pad(11) + "CA" + "\0", new String(new NetBiosName("fred", 0x20).encode(), "US-ASCII"));
    }

    @Test
    public void encodesEmptyNameAsPadding() throws Exception {
        // an empty name is all padding, in both name classes, and reads back as ""
        String enc = " " + pad(15) + "AB" + "\0";
        assertEquals(enc, new String(new NetBiosName("", 0x01).encode(), "US-ASCII"));
        assertEquals(enc, new String(NamedItem.EMPTY_NAME.encodeName(), "US-ASCII"));
        assertEquals("", NamedItem.EMPTY_NAME.getName());
    }

    @Test
    public void decodesSpacePaddedName() throws Exception {
        // "PRN" padded with spaces, type 0x1D
        String enc = " FAFCEO" + pad(12) + "BN" + "\0";
        NetBiosName name = new NetBiosName(new DataReader(new ByteArrayInputStream(enc.getBytes("US-ASCII"))));
        assertEquals("PRN", name.getName());
        assertEquals(0x1D, name.getType());
    }
}
