// Ascii85 for PostScript data: Ascii85Encoder as the PostScript driver drives it (encodeAvailable
// until 0, then finish); expected text from the Adobe Ascii85 definition.
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;

public class Ascii85Test {
    private static String encode(InputStream in, int limit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Ascii85Encoder encoder = new Ascii85Encoder(in, out, limit);
        while (encoder.encodeAvailable() > 0) {
        }
        encoder.finish();
        return out.toString();
    }

    @Test
    public void encodesZeroGroupsShortTailsAndCarriedGroups() throws IOException {
        // four zero bytes become 'z'; a tail of n bytes becomes n+1 digits
        assertEquals("z@:B~>", encode(new ByteArrayInputStream(new byte[] {0, 0, 0, 0, 'a', 'b'}), 8192));
        assertEquals("F*2M7/c~>", encode(new ByteArrayInputStream("sure.".getBytes("US-ASCII")), 8192));
        // a source that hands out three bytes a read (as filtered image streams may): no group
        // is cut short before the input ends
        InputStream trickle = new ByteArrayInputStream("Hello, world".getBytes("US-ASCII")) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 3));
            }
        };
        assertEquals("87cURD_*#TDfTZ)~>", encode(trickle, 8192));
        // a small limit stops a call early; the next call goes on where it stopped
        byte[] text = "Man is distinguished".getBytes("US-ASCII");
        assertEquals("9jqo^BlbD-BleB1DJ+*+F(f,q~>", encode(new ByteArrayInputStream(text), 8));
    }
}
