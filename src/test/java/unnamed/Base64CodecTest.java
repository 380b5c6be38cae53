// Base64 decoding of binary values (photos and other base64 elements): full groups, '=' and '=='
// padding, and line breaks inside the text.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64CodecTest {
    @Test
    public void decodesPaddedTextWithLineBreaks() throws Exception {
        assertArrayEquals("ManMa".getBytes("US-ASCII"), Base64Codec.decode("TWFu\r\nTWE=".getBytes("US-ASCII")));
        assertArrayEquals("M".getBytes("US-ASCII"), Base64Codec.decode("TQ==".getBytes("US-ASCII")));
        assertArrayEquals(new byte[] {(byte) 0xFB, (byte) 0xFF, (byte) 0xBF},
                Base64Codec.decode("+/+/".getBytes("US-ASCII")));
        assertEquals(0, Base64Codec.decode("\r\n".getBytes("US-ASCII")).length);
    }
}
