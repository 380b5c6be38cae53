// A photo that is a TIFF reaches TiffImageReader through PhotoDecoder.create, as ImageObject and
// PrintJob2 open it. The images here are built by hand: 8-bit grey, two pixels wide, all rows in
// one strip (RowsPerStrip, tag 278), so the rows come out only when that tag is read.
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

    /** A TIFF of 2 by height 8-bit grey pixels, black is zero, all rows in one strip of the given compression. */
    private static byte[] grey(int height, int compression, byte[] strip) throws Exception {
        return grey(height, compression, strip, 3);
    }

    private static byte[] grey(int height, int compression, byte[] strip, int rowsPerStripType) throws Exception {
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        tiff.write('I');
        tiff.write('I');
        le16(tiff, 42);
        le32(tiff, 8);
        le16(tiff, 9);
        entry(tiff, 256, 3, 2);              // width
        entry(tiff, 257, 3, height);         // height
        entry(tiff, 258, 3, 8);              // bits per sample
        entry(tiff, 259, 3, compression);
        entry(tiff, 262, 3, 1);              // black is zero
        entry(tiff, 273, 4, 8 + 2 + 9 * 12 + 4); // strip offset
        entry(tiff, 277, 3, 1);              // samples per pixel
        entry(tiff, 278, rowsPerStripType, height); // rows per strip
        entry(tiff, 279, 4, strip.length);   // strip byte count
        le32(tiff, 0);
        tiff.write(strip);
        return tiff.toByteArray();
    }

    private static byte[] pixels(InputStream in) throws Exception {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0;) {
            pixels.write(b);
        }
        return pixels.toByteArray();
    }

    @Test
    public void decodesAllRowsOfOneStripAsRgb() throws Exception {
        PhotoDecoder decoder = PhotoDecoder.create(new ByteArrayRewindStream(grey(3, 1, new byte[] {10, 20, 30, 40, 50, 60})));
        assertTrue(decoder instanceof TiffImageReader);
        assertArrayEquals(new byte[] {10, 10, 10, 20, 20, 20, 30, 30, 30, 40, 40, 40, 50, 50, 50, 60, 60, 60},
                pixels(decoder.openStreamFor(1)));
    }

    @Test
    public void readsRowsPerStripStoredAsLong() throws Exception {
        PhotoDecoder decoder = PhotoDecoder.create(new ByteArrayRewindStream(grey(2, 1, new byte[] {10, 20, 30, 40}, 4)));
        assertTrue(decoder instanceof TiffImageReader);
        assertArrayEquals(new byte[] {10, 10, 10, 20, 20, 20, 30, 30, 30, 40, 40, 40}, pixels(decoder.openStreamFor(1)));
    }

    @Test
    public void decodesAnLzwStripThatStartsWithADataCode() throws Exception {
        // 2x2 grey, all 10, in LZW (compression 5): the codes 10, 258 (10 10), 10 and the end code 257,
        // nine bits each and most significant bit first, with no clear code before the first one
        byte[] tiff = grey(2, 5, new byte[] {5, 64, (byte) 0x81, 80, 16});
        byte[] grey = new byte[12];
        java.util.Arrays.fill(grey, (byte) 10);
        assertArrayEquals(grey, pixels(PhotoDecoder.create(new ByteArrayRewindStream(tiff)).openStreamFor(1)));
    }
}
