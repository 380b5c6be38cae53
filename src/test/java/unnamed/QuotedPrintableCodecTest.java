// Quoted-printable decoding: =XX escapes become single bytes and other characters pass through.
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class QuotedPrintableCodecTest {
    @Test
    public void decodesEscapes() {
        assertArrayEquals(new byte[] {'c', 'a', 'f', (byte) 0xC3, (byte) 0xA9, ' ', '=', 'x'},
                QuotedPrintableCodec.decode("caf=C3=A9 =3Dx"));
    }
}
