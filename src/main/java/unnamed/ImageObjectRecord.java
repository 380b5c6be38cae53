/*
 * Font object record (type 82) of the EmfWriter: the handle, the font's style record and optional
 * trailing bytes. Two records are equal when their style and bytes are.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class ImageObjectRecord extends BaseRecord {
    private final NamedStyleRecord style;
    private final byte[] payload;
    private byte[] styleBytes;

    public ImageObjectRecord(final int handle, final NamedStyleRecord style, final byte[] payload) {
        super(82);
        this.handle = handle;
        this.style = style;
        this.payload = payload;
    }

    // The style writes itself little-endian, as every EMF record is.
    private byte[] getStyleBytes() throws IOException {
        if (this.styleBytes == null) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            this.style.writeTo(new EndianDataWriter(bytes));
            this.styleBytes = bytes.toByteArray();
        }
        return this.styleBytes;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        out.writeInt(this.handle);
        out.write(getStyleBytes());
        if (this.payload != null) {
            out.write(this.payload);
        }
    }

    @Override
    public long getSize() {
        try {
            return 12 + getStyleBytes().length + (this.payload != null ? this.payload.length : 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ImageObjectRecord)) {
            return false;
        }
        final ImageObjectRecord other = (ImageObjectRecord) obj;
        return this.style.equals(other.style) && Arrays.equals(this.payload, other.payload);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
