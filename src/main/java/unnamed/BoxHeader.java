/*
 * Reads a fixed sequence of fields from the reader in its constructor, keeping two ints and two
 * variable-length values cut down to bytes.
 */
package unnamed;

import java.io.IOException;

class BoxHeader {
    protected BoxHeader(ByteReader reader) 
            throws IOException, EndOfDataException
    {
        fileOffset = reader.readInt();
        dataLength = reader.readInt();

        // Casting to byte keeps only the low 8 bits.
        flagsA = (byte)reader.readVarInt();
        flagsB = (byte)reader.readVarInt();
        // the remaining fields are read and discarded
        reader.readVarLong();
        reader.readVarLong();
        reader.readInt();
        reader.readInt();
        reader.readVarLong();
        reader.readVarLong();
    }

    protected long fileOffset;
    protected long dataLength;
    
    protected byte flagsA;
    protected byte flagsB;    
}
