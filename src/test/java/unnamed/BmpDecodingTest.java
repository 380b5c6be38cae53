// BMP decoding as a photo or page picture reaches it: ImageCodec.createDecoder picks BmpReader for
// the "BM" bytes and getStream(1) gives the pixels as top-down RGB. The files are built here by
// hand: rows are stored bottom-up (positive height) or top-down (negative height), pixels as
// B,G,R (B,G,R,X at 32 bits), each row padded to 4 bytes, and an 8-bit file's palette entries as B,G,R,0.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;

public class BmpDecodingTest {
    private static void le(ByteArrayOutputStream out, long v, int n) {
        for (int i = 0; i < n; i++) {
            out.write((int) (v >> (8 * i)) & 0xFF);
        }
    }

    /** File header, 40-byte info header, palette and pixel rows (already in file order). */
    private static byte[] bmp(int width, int height, int bits, int[] palette, int... rows) {
        int paletteSize = palette == null ? 0 : palette.length * 4;
        int offset = 14 + 40 + paletteSize;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('B');
        out.write('M');
        le(out, offset + rows.length, 4);
        le(out, 0, 4);
        le(out, offset, 4);
        le(out, 40, 4);
        le(out, width, 4);
        le(out, height, 4);
        le(out, 1, 2);
        le(out, bits, 2);
        le(out, 0, 4);
        le(out, rows.length, 4);
        le(out, 2835, 4);
        le(out, 2835, 4);
        le(out, palette == null ? 0 : palette.length, 4);
        le(out, 0, 4);
        if (palette != null) {
            for (int rgb : palette) {
                le(out, rgb, 4);
            }
        }
        for (int b : rows) {
            out.write(b);
        }
        return out.toByteArray();
    }

    private static int[] decode(byte[] file) throws Exception {
        ImageCodec codec = ImageCodec.createDecoder(new ResettableByteStream(file));
        assertTrue(String.valueOf(codec), codec instanceof BmpReader);
        assertEquals(2, codec.getDimensions().width);
        assertEquals(2, codec.getDimensions().height);
        InputStream pixels = codec.getStream(1);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        for (int c; (c = pixels.read()) != -1; ) {
            got.write(c);
        }
        byte[] b = got.toByteArray();
        int[] r = new int[b.length];
        for (int i = 0; i < b.length; i++) {
            r[i] = b[i] & 0xFF;
        }
        return r;
    }

    // the picture in both files: red, green over blue, white
    private static final int[] TOP_DOWN_RGB = {255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 255, 255};

    @Test
    public void bottomUp24BitRowsComeOutTopDownAsRgb() throws Exception {
        // first stored row is the bottom one: blue, white; then red, green (B,G,R, 2 pad bytes)
        byte[] file = bmp(2, 2, 24, null,
                255, 0, 0, 255, 255, 255, 0, 0,
                0, 0, 255, 0, 255, 0, 0, 0);
        assertArrayEquals(TOP_DOWN_RGB, decode(file));
    }

    @Test
    public void topDown24BitRowsKeepTheirOrder() throws Exception {
        byte[] file = bmp(2, -2, 24, null,
                0, 0, 255, 0, 255, 0, 0, 0,
                255, 0, 0, 255, 255, 255, 0, 0);
        assertArrayEquals(TOP_DOWN_RGB, decode(file));
    }

    @Test
    public void bottomUp32BitPixelsAreStoredBgrx() throws Exception {
        byte[] file = bmp(2, 2, 32, null,
                255, 0, 0, 0, 255, 255, 255, 0,
                0, 0, 255, 0, 0, 255, 0, 0);
        assertArrayEquals(TOP_DOWN_RGB, decode(file));
    }

    @Test
    public void bottomUp8BitPaletteIndexesBecomeRgb() throws Exception {
        // palette: 0 white, 1 red, 2 green, 3 blue; rows of 2 indexes padded to 4 bytes
        int[] palette = {0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF};
        byte[] file = bmp(2, 2, 8, palette,
                3, 0, 0, 0,
                1, 2, 0, 0);
        assertArrayEquals(TOP_DOWN_RGB, decode(file));
    }
}
