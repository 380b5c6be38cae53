// A photo that is a TIFF reaches TiffImageReader through PhotoDecoder.create, as ImageObject and
// PrintJob2 open it. The image here is built by hand: 2x3 8-bit grey, uncompressed, all three rows
// in one strip (RowsPerStrip, tag 278), so the rows come out only when that tag is read.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;

public class TiffDecodingTest {
    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v & 255);
        out.write((v >> 8) & 255);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        le16(out, v & 0xffff);
        le16(out, v >>> 16);
    }

    private static void entry(ByteArrayOutputStream out, int tag, int type, int value) {
        le16(out, tag);
        le16(out, type);
        le32(out, 1);
        if (type == 3) {
            le16(out, value);
            le16(out, 0);
        } else {
            le32(out, value);
        }
    }

    @Test
    public void decodesAllRowsOfOneStripAsRgb() throws Exception {
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        tiff.write('I');
        tiff.write('I');
        le16(tiff, 42);
        le32(tiff, 8);
        le16(tiff, 9);
        entry(tiff, 256, 3, 2);              // width
        entry(tiff, 257, 3, 3);              // height
        entry(tiff, 258, 3, 8);              // bits per sample
        entry(tiff, 259, 3, 1);              // no compression
        entry(tiff, 262, 3, 1);              // black is zero
        entry(tiff, 273, 4, 8 + 2 + 9 * 12 + 4); // strip offset
        entry(tiff, 277, 3, 1);              // samples per pixel
        entry(tiff, 278, 3, 3);              // rows per strip
        entry(tiff, 279, 4, 6);              // strip byte count
        le32(tiff, 0);
        tiff.write(new byte[] {10, 20, 30, 40, 50, 60});

        PhotoDecoder decoder = PhotoDecoder.create(new ByteArrayRewindStream(tiff.toByteArray()));
        assertTrue(decoder instanceof TiffImageReader);
        InputStream in = decoder.openStreamFor(1);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0;) {
            pixels.write(b);
        }
        assertArrayEquals(new byte[] {10, 10, 10, 20, 20, 20, 30, 30, 30, 40, 40, 40, 50, 50, 50, 60, 60, 60},
                pixels.toByteArray());
    }
}
