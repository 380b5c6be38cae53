/*
 * Pattern brush record (type 94) that creates a brush under a handle from a device-independent
 * bitmap: the handle, the colour usage, then the offsets and sizes of the bitmap header and bits
 * that follow the record's fixed part.
 */
package unnamed;

import java.io.IOException;

public class BrushRecord extends BaseRecord {
    private static final int FIXED_SIZE = 32;
    private final BmpImage brush;

    public BrushRecord(final int handle, final BmpImage brush) {
        super(94);
        this.handle = handle;
        this.brush = brush;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        out.writeInt(this.handle);
        out.writeInt(0);
        out.writeUnsignedInt(FIXED_SIZE);
        out.writeUnsignedInt(this.brush.getHeaderSize());
        out.writeUnsignedInt(FIXED_SIZE + this.brush.getHeaderSize());
        out.writeUnsignedInt(this.brush.getDataLength());
        this.brush.writeTo(out);
    }

    @Override
    public long getSize() {
        return FIXED_SIZE + this.brush.getSize();
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof BrushRecord && this.brush.equals(((BrushRecord) obj).brush);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
