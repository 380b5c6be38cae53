/*
 * Pattern brush record (type 94) of the EmfWriter: the handle, the colour usage, the offsets and
 * sizes of the bitmap's header and bits, then the bitmap. The bitmap is serialised once, since
 * its pixels may come from a stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapObjectRecord extends BaseRecord {
    private static final int FIXED_SIZE = 32;
    private final BitmapStreamImage bitmap;
    private byte[] bitmapBytes;

    public BitmapObjectRecord(final int handle, final BitmapStreamImage bitmap) {
        super(94);
        this.handle = handle;
        this.bitmap = bitmap;
    }

    private byte[] getBitmapBytes() throws IOException {
        if (this.bitmapBytes == null) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            this.bitmap.writeTo(new EndianDataWriter(bytes));
            this.bitmapBytes = bytes.toByteArray();
        }
        return this.bitmapBytes;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        final byte[] bytes = getBitmapBytes();
        final long headerSize = this.bitmap.getPaletteSize();
        out.writeInt(this.handle);
        out.writeInt(0);
        out.writeUnsignedInt(FIXED_SIZE);
        out.writeUnsignedInt(headerSize);
        out.writeUnsignedInt(FIXED_SIZE + headerSize);
        out.writeUnsignedInt(bytes.length - headerSize);
        out.write(bytes);
    }

    @Override
    public long getSize() {
        try {
            return FIXED_SIZE + getBitmapBytes().length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof BitmapObjectRecord && this.bitmap.equals(((BitmapObjectRecord) obj).bitmap);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
