/*
 * Record that holds a handle, a header record and an optional payload. write emits the handle,
 * then the header's bytes, buffered so they can be copied into the output, then the payload if
 * present. Equality and hashing depend only on the header and the payload contents; handle and
 * size are ignored.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class SizedDataRecord extends BaseRecord {
    protected int size = 104;
    private byte[] data = null;
    private final NamedStyleRecord header;

    public SizedDataRecord(int handle, NamedStyleRecord header, byte[] data) {
        super(82);
        this.handle = handle;
        this.header = header;
        this.data = data;
        int n = 0;
        if (this.data != null) {
            n = this.data.length;
        }
        // Size is the payload length plus a fixed 104, so a 20-byte payload gives 124 and a null
        // payload gives 104.
        this.size = n + 104;
    }

    @Override
    public void write(DataWriter dout) throws IOException {
        dout.writeInt(this.handle);
        // The header writes itself little-endian, as every EMF record is.
        ByteArrayOutputStream headerBytes = new ByteArrayOutputStream();
        this.header.writeTo(new EndianDataWriter(headerBytes));
        dout.write(headerBytes.toByteArray());
        if (this.data != null) {
            dout.write(this.data);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Payloads are compared element by element, so records with equal contents in different
        // arrays are equal; two null payloads also count as equal.
        boolean b = false;
        if (o != null && o instanceof SizedDataRecord) {
            final SizedDataRecord obj = (SizedDataRecord)o;
            if (this.header.equals(obj.header)) {
                if (this.data == null) {
                    b = (obj.data == null);
                }
                else {
                    if (obj.data != null) {
                        if (this.data.length == obj.data.length) {
                            for (int i = 0; i != this.data.length; ++i) {
                                if (this.data[i] != obj.data[i]) {
                                    return false;
                                }
                            }
                            b = true;
                        }
                    }
                }
            }
        }
        return b;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        // Uses Arrays.hashCode for the payload, so equal contents give equal hashes, matching
        // equals.
        return ((this.header == null) ? 0 : this.header.hashCode()) ^ ((this.data == null) ? 0 : Arrays.hashCode(this.data));
    }
}
