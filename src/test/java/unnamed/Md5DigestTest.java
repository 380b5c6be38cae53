// SNMPv3 MD5 authentication protocol: its digest is MD5 (RFC 1321 test vector for "abc").
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5DigestTest {
    @Test
    public void digestIsMd5() throws Exception {
        byte[] d = new Md5Digest().digest("abc".getBytes("US-ASCII"));
        StringBuilder hex = new StringBuilder();
        for (byte b : d) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", hex.toString());
    }
}
