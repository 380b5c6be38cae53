/*
 * Subclasses supply two arrays of NdrCodec or NdrSerializer parts, one for encoding and one for decoding, plus
 * an optional trailerPart that is used only when decoding. parseFrom walks readParts in order,
 * aligns the position before each part and advances it by the bytes that part's decoder consumed.
 * toBytes concatenates each write part's encoding, zero-padding the output before each one.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base class for binary structures made of ordered parts. Parts are read and
 * written at 4-byte aligned offsets.
 */
public abstract class BinaryStructure {
    protected final CodecBinding[] writeParts;
    protected final CodecBinding[] readParts;
    protected CodecBinding trailerPart;

    protected BinaryStructure(final CodecBinding[] writeParts, final CodecBinding[] readParts) {
        this.writeParts = writeParts;
        this.readParts = readParts;
    }

    private static final int alignUp(final int offset, final int size) {
        // Example: offset 5 with size 4 gives s 1 and returns 8, while offset 8 is returned
        // unchanged.
        final int s = offset % size;
        return (s > 0) ? (offset + (size - s)) : offset;
    }

    private static final void padTo(final ByteArrayOutputStream os, final int size) throws IOException {
        os.flush();
        // Adds zero bytes until the length is a multiple of size; with 6 bytes written and size 4,
        // two zeros are added.
        int n = os.size() % size;
        if (n > 0) {
            while (n++ < size) {
                os.write(0);
            }
        }
    }

    private static final void writePadded(final ByteArrayOutputStream os, final byte[] data) throws IOException {
        padTo(os, 4);
        os.write(data);
    }

    public final void parseFrom(final byte[] buffer, final int offset) throws IOException {
        int pos = 0;
        for (final CodecBinding part : this.readParts) {
            pos = alignUp(pos, 4);
            // Positions are relative to offset, so alignment is measured from the structure's
            // start, not from the start of the buffer.
            final ByteArrayInputStream is = new ByteArrayInputStream(buffer, offset + pos, buffer.length - (offset + pos));
            try {
                final DataReader r = new DataReader(is);
                part.decode(r);
                pos = (int) (pos + r.getBytesRead());
            }
            finally {
                is.close();
            }
        }
        if (this.trailerPart != null) {
            pos = alignUp(pos, 4);
            // pos is not advanced after the trailer, as nothing is decoded after it.
            final ByteArrayInputStream is = new ByteArrayInputStream(buffer, offset + pos, buffer.length - (pos + offset));
            try {
                final DataReader r = new DataReader(is);
                this.trailerPart.decode(r);
            }
            finally {
                is.close();
            }
        }
    }

    public abstract int computeSize();

    public final byte[] toBytes() throws IOException {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();

        try {
            // Only writeParts are encoded here; trailerPart is not written.
            for (final CodecBinding part : this.writeParts) {
                writePadded(os, part.encode());
            }
        }
        finally {
            os.close();
        }

        return os.toByteArray();
    }
}
