/*
 * Reads a file header through the base class and then consumes the header fields that follow it
 * without keeping them. The reader is left positioned just past the header.
 */
package unnamed;

import java.io.IOException;

class FileHeaderReader extends FileHeader2 {
    FileHeaderReader(ByteReader in) throws IOException, EndOfDataException {
        // Version 0x04 is the default used when no version is given.
        this(in, (byte) 0x04);
    }

    protected FileHeaderReader(ByteReader in, byte version) throws IOException, EndOfDataException {
        // The base class reads first; the skips below assume the reader starts right after what it
        // consumed.
        super(in, version);

        // The remaining header fields are read and skipped.
        in.readVarLong();

        in.readVarLong();

        in.readVarLong();

        in.readVarLong();

        in.readVarLong();

        in.readInt();

        in.readInt();

        in.readInt();

        in.readVarLong();

        in.readVarLong();

        in.readVarLong();
    }

    FileHeaderReader(DataStream in) throws IOException, DataFormatException2 {
        this(in, (byte) 0x04);
    }

    /**
     * The same header read from a DataStream, where readLong reads the unsigned 32-bit fields that
     * readVarLong reads from a ByteReader.
     */
    protected FileHeaderReader(DataStream in, byte version) throws IOException, DataFormatException2 {
        super(in, version);
        in.readLong();
        in.readLong();
        in.readLong();
        in.readLong();
        in.readLong();
        in.readInt();
        in.readInt();
        in.readInt();
        in.readLong();
        in.readLong();
        in.readLong();
    }
}
