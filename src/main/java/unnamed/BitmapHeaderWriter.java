/*
 * Builds a device-independent bitmap in a buffer: the info header (and, if asked, the file header) of a bitmap of the given size and depth, after which the caller puts the palette and the rows.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BitmapHeaderWriter {
    private final ByteBuffer buffer;
    private final int stride;
    private final int rowBytes;

    /**
     * topDown stores the first row first (a negative height); withFileHeader puts the 14-byte
     * "BM" header in front. Depths other than 1, 4, 8, 24 and 32 are refused.
     */
    public BitmapHeaderWriter(int width, int height, int bitsPerPixel, boolean topDown, boolean withFileHeader)
            throws UnsupportedEncodingException {
        if (bitsPerPixel != 1 && bitsPerPixel != 4 && bitsPerPixel != 8 && bitsPerPixel != 24 && bitsPerPixel != 32) {
            throw new UnsupportedEncodingException("Unsupported bitmap depth " + bitsPerPixel);
        }
        rowBytes = (width * bitsPerPixel + 7) / 8;
        stride = (width * bitsPerPixel + 31) / 32 * 4;
        int colors = bitsPerPixel <= 8 ? 1 << bitsPerPixel : 0;
        int headers = (withFileHeader ? 14 : 0) + 40;
        int dataOffset = headers + colors * 4;
        int size = dataOffset + stride * height;
        buffer = ByteBuffer.allocate(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        if (withFileHeader) {
            buffer.put((byte) 'B');
            buffer.put((byte) 'M');
            buffer.putInt(size);
            buffer.putInt(0);
            buffer.putInt(dataOffset);
        }
        buffer.putInt(40);
        buffer.putInt(width);
        buffer.putInt(topDown ? -height : height);
        buffer.putShort((short) 1);
        buffer.putShort((short) bitsPerPixel);
        buffer.putInt(0);
        buffer.putInt(stride * height);
        buffer.putInt(2835);
        buffer.putInt(2835);
        buffer.putInt(colors);
        buffer.putInt(0);
    }

    /** The buffer, positioned after the headers, little-endian. */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /** The padding bytes that end each row. */
    public int getStride() {
        return stride - rowBytes;
    }
}
