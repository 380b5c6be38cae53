// PNG decoding as a contact photo or page picture reaches it: ImageCodec.createDecoder picks
// PngDecoder for the bytes, and getStream(1) gives the decoded pixels. The 2x2 RGB image is built
// here by hand (chunks, CRCs, zlib through java.util.zip); its second row uses the Sub filter.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import org.junit.Test;

public class PngDecodingTest {
    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes("US-ASCII");
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    private static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            r[i] = (byte) v[i];
        }
        return r;
    }

    // a 2x2 RGB image of the given bit depth from its filtered rows
    private static byte[] rgbPng(int depth, byte[] raw) throws Exception {
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] z = new byte[256];
        int zlen = deflater.deflate(z);
        byte[] idat = new byte[zlen];
        System.arraycopy(z, 0, idat, 0, zlen);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(b(0x89, 'P', 'N', 'G', 13, 10, 26, 10));
        chunk(out, "IHDR", b(0, 0, 0, 2, 0, 0, 0, 2, depth, 2, 0, 0, 0));
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    @Test
    public void decodesRgbPixelsThroughSubFilter() throws Exception {
        // row 0, filter None: red, green; row 1, filter Sub: blue, then white as a difference
        byte[] png = rgbPng(8, b(0, 255, 0, 0, 0, 255, 0,
                                 1, 0, 0, 255, 255, 255, 0));
        // the zlib filter that the app's start installs
        StreamFilters.setFilter(new InflaterDecoder());
        ImageCodec codec = ImageCodec.createDecoder(new ResettableByteStream(png));
        assertTrue(String.valueOf(codec), codec instanceof PngDecoder);
        assertEquals(2, codec.getDimensions().width);
        assertEquals(2, codec.getDimensions().height);
        InputStream pixels = codec.getStream(1);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        for (int c; (c = pixels.read()) != -1; ) {
            got.write(c);
        }
        assertArrayEquals(b(255, 0, 0, 0, 255, 0, 0, 0, 255, 255, 255, 255), got.toByteArray());
    }

    @Test
    public void streamReaderUndoesSubFilterOnWholePixels() throws Exception {
        // ImageReaderBase (PngImageReader) is the stream decoder that ImageReader and ImageSource
        // open; at 16 bits a pixel is 6 bytes, and Sub adds the byte one whole pixel to the left
        byte[] png = rgbPng(16, b(0, 255, 255, 0, 0, 0, 0, 0, 0, 255, 255, 0, 0,
                                  1, 0, 0, 0, 0, 255, 255, 255, 255, 255, 255, 0, 0));
        ImageReaderBase reader = ImageReaderBase.open(new ByteArrayInputStream(png));
        int[] argb = new int[4];
        reader.getRGB(0, 0, 2, 2, argb, 0, 2);
        assertEquals(0x0000FF, argb[2] & 0xFFFFFF);
        assertEquals(0xFFFFFF, argb[3] & 0xFFFFFF);
    }

    @Test
    public void aFileCutOffInItsPixelDataGivesBlankRowsWithoutFailing() throws Exception {
        // a download that stopped inside the IDAT chunk: its data can't be read in full, so the
        // chunk reads as empty and the rows that it held stay blank
        byte[] png = rgbPng(8, b(0, 255, 0, 0, 0, 255, 0,
                                 1, 0, 0, 255, 255, 255, 0));
        byte[] cut = new byte[8 + 25 + 8 + 4];
        System.arraycopy(png, 0, cut, 0, cut.length);
        ImageReaderBase reader = ImageReaderBase.open(new ByteArrayInputStream(cut));
        int[] argb = new int[4];
        reader.getRGB(0, 0, 2, 2, argb, 0, 2);
        assertEquals(0, argb[0] & 0xFFFFFF);
        assertEquals(0, argb[3] & 0xFFFFFF);
    }

    @Test
    public void grayAveragingKeepsAShortLastGroup() throws Exception {
        // ImageCodec turns RGB into gray through AveragingInputStream; a source that ends inside a
        // group of three averages only the bytes it has
        InputStream gray = new AveragingInputStream(new ByteArrayInputStream(b(10, 11, 13, 200, 100)));
        assertEquals(11, gray.read());
        assertEquals(150, gray.read());
        assertEquals(-1, gray.read());
    }
}
