// LDAP printer search filters: LdapFilterParser's text-to-BER filter (RFC 4511 Filter CHOICE) as
// BerWriter encodes it for LdapSearchMessage, and the rejection of malformed filter text.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class LdapFilterTest {
    private static byte[] ber(Object... parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            if (p instanceof String) {
                out.write(((String) p).getBytes("US-ASCII"));
            } else {
                out.write((Integer) p);
            }
        }
        return out.toByteArray();
    }

    private static byte[] encode(String filter) {
        return new LdapFilterParser(filter).encode(new BerWriter());
    }

    @Test
    public void encodesAndNotSubstringsPresenceAndEscapes() throws Exception {
        byte[] expected = ber(0xA0, 45,
                0xA3, 0x16, 0x04, 11, "objectClass", 0x04, 7, "printer",
                // not [2] is explicit around substrings [4] { "cn", { initial [0] "lp", final [2] "x" } }
                0xA2, 15, 0xA4, 13, 0x04, 2, "cn", 0x30, 7, 0x80, 2, "lp", 0x82, 1, "x",
                // present [7] "cn"
                0x87, 2, "cn");
        assertArrayEquals(expected, encode("(&(objectClass=printer)(!(cn=lp*x))(cn=*))"));
        // an escaped star is a literal byte, and a filter without parentheses gets them
        assertArrayEquals(ber(0xA3, 9, 0x04, 2, "cn", 0x04, 3, "a*b"), encode("(cn=a\\*b)"));
        assertArrayEquals(ber(0xA3, 9, 0x04, 2, "cn", 0x04, 3, "a*b"), encode("cn=a\\2ab"));
    }

    @Test
    public void rejectsMalformedFilters() {
        String[] bad = {"(cn=a", "((cn=a)", "(cn=a))", "(cn=ab\\4)", "(cn=a\\zz)"};
        for (String filter : bad) {
            try {
                encode(filter);
                fail("accepted " + filter);
            } catch (Exception e) {
                assertTrue(filter + " gave " + e, e instanceof LdapLocalException);
            }
        }
    }
}
