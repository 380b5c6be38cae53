/*
 * One record of a TrueType 'name' table: platform, encoding, language and name ids, and the length
 * and offset of its string in the table's string storage, read in that order as unsigned 16-bit
 * values. readData fetches the string's bytes from the storage that starts at dataStart.
 */
package unnamed;

import java.io.IOException;

public class TableDirectoryEntry {
    private final long dataStart;
    private final int platformId;
    private final int encodingId;
    private final int languageId;
    private final int nameId;
    private final int length;
    private final int offset;

    public TableDirectoryEntry(ByteReader reader, long dataStart) throws IOException, EndOfDataException {
        this.dataStart = dataStart;
        this.platformId = reader.readUnsignedShort();
        this.encodingId = reader.readUnsignedShort();
        this.languageId = reader.readUnsignedShort();
        this.nameId = reader.readUnsignedShort();
        this.length = reader.readUnsignedShort();
        this.offset = reader.readUnsignedShort();
    }

    public TableDirectoryEntry(DataStream stream, long dataStart) throws IOException, DataFormatException2 {
        this.dataStart = dataStart;
        this.platformId = stream.readChar();
        this.encodingId = stream.readChar();
        this.languageId = stream.readChar();
        this.nameId = stream.readChar();
        this.length = stream.readChar();
        this.offset = stream.readChar();
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getNameId() {
        return nameId;
    }

    public byte[] readData(DataStream stream) throws IOException, DataFormatException2 {
        stream.seek(dataStart + offset, 0);
        byte[] data = new byte[length];
        stream.readInto(data, length);
        return data;
    }

    public byte[] readData(ByteReader reader) throws IOException {
        reader.seek(dataStart + offset, 0);
        byte[] data = new byte[length];
        reader.readFully(data);
        return data;
    }
}
