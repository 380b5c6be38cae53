/*
 * Serializes a fixed-layout record whose header is supplied by the base class and whose body is
 * built in memory from integer fields. buildHeader writes the AndX block and then seven
 * fields of set widths, in a fixed order that readers of this layout rely on.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BinaryRecordWriter extends BaseRecord2 {
    private final int capacity;
    private final int length;
    private final int size;
    private final int type;
    private int offset;
    private final int marker;
    private int count;

    BinaryRecordWriter(int type, int size, int length) {
        // The byte passed to the base constructor identifies this record kind.
        super((byte) 0x2e);

        this.marker = -1;
        this.type = type;
        this.length = size;
        this.size = length;
        this.capacity = length;
    }

    @Override
    protected byte[] buildBody() {
        return defaultKey;
    }

    @Override
    protected byte[] buildHeader() {
        // Each call builds a fresh buffer, so the body can be regenerated at any time.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DataWriter stream = new DataWriter(out);

            // Write basic record info.
            writeAndX(stream);

            // Write only the last 2 bytes of Type.
            stream.writeShort(type);
            // After the record info come 20 bytes: short, int, short, short, int, short, int.
            stream.writeInt(offset);
            stream.writeShort(size);
            stream.writeShort(length);
            stream.writeInt(marker);
            stream.writeShort(capacity);
            stream.writeInt(count);

        } catch (IOException e) {
            // An IOException is logged, and whatever was written before it is still returned.
            Log.logThrowable(e);
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException ex) {
                Log.logThrowable(ex);
            }
        }

        return out.toByteArray();
    }
}
