/*
 * Record that stretches a device-independent bitmap into a destination rectangle: the bounds, the
 * destination origin, the source rectangle, the offsets and sizes of the bitmap header and bits,
 * the colour usage, the raster operation and the destination size, then the bitmap.
 */
package unnamed;

import java.io.IOException;

public class StretchDibRecord extends BinarySection {
    private static final int FIXED_SIZE = 80;
    private EntryInfo bounds = new EntryInfo();
    private int destX;
    private int destY;
    private int destWidth;
    private int destHeight;
    private int srcX;
    private int srcY;
    private int srcWidth;
    private int srcHeight;
    private int rop;
    private BmpImage dib;

    public StretchDibRecord(final int type) {
        super(type);
    }

    public void setBounds(final EntryInfo bounds) {
        this.bounds = bounds;
    }

    public void setDestOrigin(final int x, final int y) {
        this.destX = x;
        this.destY = y;
    }

    public void setDestSize(final int width, final int height) {
        this.destWidth = width;
        this.destHeight = height;
    }

    public void setRop(final int rop) {
        this.rop = rop;
    }

    public void setSrcRect(final int x, final int y, final int width, final int height) {
        this.srcX = x;
        this.srcY = y;
        this.srcWidth = width;
        this.srcHeight = height;
    }

    public void setDib(final BmpImage dib) {
        this.dib = dib;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        this.bounds.writeTo(out);
        out.writeInt(this.destX);
        out.writeInt(this.destY);
        out.writeInt(this.srcX);
        out.writeInt(this.srcY);
        out.writeInt(this.srcWidth);
        out.writeInt(this.srcHeight);
        out.writeUnsignedInt(FIXED_SIZE);
        out.writeUnsignedInt(this.dib.getHeaderSize());
        out.writeUnsignedInt(FIXED_SIZE + this.dib.getHeaderSize());
        out.writeUnsignedInt(this.dib.getDataLength());
        out.writeInt(0);
        out.writeInt(this.rop);
        out.writeInt(this.destWidth);
        out.writeInt(this.destHeight);
        this.dib.writeTo(out);
    }

    @Override
    public long getSize() {
        return FIXED_SIZE + this.dib.getSize();
    }
}
