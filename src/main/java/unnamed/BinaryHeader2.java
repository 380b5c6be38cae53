/*
 * Reads a fixed-layout binary header from a DataStream in the constructor. It keeps two ints as
 * start and end offsets and two chars narrowed to bytes as flags, then reads and discards two
 * longs, two ints and two longs.
 */
package unnamed;

import java.io.IOException;

class BinaryHeader2
{
    protected long startOffset;
    protected long endOffset;
    protected byte flagsA;
    protected byte flagsB;

    protected BinaryHeader2(DataStream stream)
        throws IOException, DataFormatException2
    {
        startOffset = stream.readInt();
        endOffset = stream.readInt();

        // The cast keeps only the low 8 bits of each char read.
        flagsA = (byte)stream.readChar();
        flagsB = (byte)stream.readChar();

        // the remaining header values are read and skipped
        stream.readLong();
        stream.readLong();
        stream.readInt();
        stream.readInt();
        stream.readLong();
        stream.readLong();
    }
}
