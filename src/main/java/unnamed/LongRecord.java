/*
 * A SizedChunk whose payload is a fixed eight-byte buffer holding one long; setValue encodes into
 * the buffer and writeData emits it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Record carrying a single long value.
 */
public class LongRecord extends SizedChunk {

    private final byte[] data;

    /**
     * Creates the record; the flag selects the record code.
     */
    public LongRecord(boolean output) {
        // A true flag gives record code 13, a false flag gives 14.
        super(output ? 13 : 14);
        this.data = new byte[8];
    }

    @Override
    protected long dataLength() {
        // Always 8, whether or not setValue has been called.
        return data.length;
    }


    @Override
    protected void writeData(OutputStream ostream) throws IOException {
        ostream.write(data);
    }

    /**
     * Set the long value into this record.
     *
     * @param value the value to be put in this record
     */
    public final void setValue(final long value) {
        LittleEndianCodec.writeLong(value, data);
    }
}
