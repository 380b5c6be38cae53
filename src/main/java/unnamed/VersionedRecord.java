/*
 * Holds a version and flags pair that is read from a DataStream at a given offset and written back
 * as four big-endian bytes.
 */
package unnamed;

import java.io.IOException;

public class VersionedRecord
{
    public int version;
    public int flags;

    public VersionedRecord()
    {
        // A new record starts with version 0 and flags 1.
        version = 0;
        flags = 1;
    }

    public VersionedRecord(DataStream input, long offset)
            throws IOException, DataFormatException2
    {
        // Positions the stream at the offset before reading version and then flags, in that order.
        input.seek(offset, 0);
        version = input.readChar();
        flags = input.readChar();
    }

    int writeTo(byte buffer[], int offset)
    {
        // Each value is written high byte first. For example, version 0x0102 gives the bytes 0x01
        // and 0x02, and only the low 16 bits are kept.
        buffer[offset] = (byte)(version >> 8);
        buffer[offset + 1] = (byte)(version >> 0);
        buffer[offset + 2] = (byte)(flags >> 8);
        buffer[offset + 3] = (byte)(flags >> 0);
        // The return value is the byte count written, which lets callers advance their offset.
        return size();
    }

    int size()
    {
        return 4;
    }
}
