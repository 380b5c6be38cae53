/*
 * Header of a BMP file: the file header ("BM", file size, data offset) read from a stream, or, for the subclasses that read the larger DIB headers, the common 40-byte info header fields kept as ByteTable fields (width, height, planes, bit count, colours used).
 */
package unnamed;

import java.io.IOException;

public class FileHeader2 extends ByteTable {
    private int magic;
    private long fileSize;
    private long dataOffset;

    /** Reads the 14-byte file header; a short or unreadable stream gives a header that is not valid. */
    public FileHeader2(DataStream source) {
        super((byte) 0);
        try {
            magic = source.readChar();
            fileSize = source.readLong();
            source.readLong();
            dataOffset = source.readLong();
        } catch (IOException e) {
            magic = 0;
        } catch (DataFormatException2 e) {
            magic = 0;
        }
    }

    /** Reads the info header fields that every DIB header from version 3 on starts with. */
    protected FileHeader2(ByteReader in, byte version) throws IOException, EndOfDataException {
        super(version);
        creationTime = in.readInt();
        modificationTime = in.readInt();
        flags = (byte) in.readShort();
        reserved = (byte) in.readShort();
        in.readInt();
        in.readInt();
        in.readInt();
        in.readInt();
        declaredLength = in.readInt() & 0xFFFFFFFFL;
        in.readInt();
    }

    /** The same info header fields read from a DataStream (readLong reads an unsigned 32-bit int). */
    protected FileHeader2(DataStream in, byte version) throws IOException, DataFormatException2 {
        super(version);
        creationTime = in.readInt();
        modificationTime = in.readInt();
        flags = (byte) in.readChar();
        reserved = (byte) in.readChar();
        in.readLong();
        in.readLong();
        in.readInt();
        in.readInt();
        declaredLength = in.readLong();
        in.readLong();
    }

    /** True when the file starts with "BM", read in either byte order. */
    public boolean isValid() {
        return magic == 0x4D42 || magic == 0x424D;
    }

    public long getSize() {
        return fileSize;
    }

    public long getDataOffset() {
        return dataOffset;
    }
}
