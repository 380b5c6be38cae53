/*
 * The 40-byte BMP info header (and its 52- and 56-byte variants, whose extra masks are left for the reader): width, height, planes, bit count and colours used, kept as ByteTable fields.
 */
package unnamed;

import java.io.IOException;

public class InfoHeader extends ByteTable {
    public InfoHeader(DataStream source, byte version) throws IOException, DataFormatException2 {
        super(version);
        creationTime = source.readInt();
        modificationTime = source.readInt();
        flags = (byte) source.readChar();
        reserved = (byte) source.readChar();
        source.readLong();
        source.readLong();
        source.readInt();
        source.readInt();
        declaredLength = source.readLong();
        source.readLong();
    }
}
