/*
 * Reads a stream header. FileHeaderReader consumes its part using the marker byte 5, and this
 * class then reads and discards three variable-length longs and one int. The reader ends up
 * positioned just past the header.
 */
package unnamed;

import java.io.IOException;

class StreamHeader extends FileHeaderReader {

    StreamHeader(ByteReader rd) throws IOException, EndOfDataException {
        this(rd, (byte) 5);
    }

    private StreamHeader(ByteReader rd, byte mg) throws IOException, EndOfDataException {
        super(rd, mg);
        // Read only to advance the reader. The values are dropped, but the order of three
        // var-longs then an int must be kept.
        rd.readVarLong();
        rd.readVarLong();
        rd.readVarLong();
        rd.readInt();
    }
}
