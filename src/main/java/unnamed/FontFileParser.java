package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FontFileParser extends FontTableReader {
    public static FontTableLoader defaultTableReader = new FontTableLoader();
    public static IndexResolver defaultIndexResolver = new IndexResolver();
    byte[] extraData;


    /**
     * The reader is closed and cleared even if header parsing fails, so nothing after construction
     * may read from the stream.
     */
    public FontFileParser(InputStream stream) throws IOException {
        try {
            reader = new BinaryReader(stream);
            readHeader();
        } finally {
            if (this.reader != null) {
                this.reader.close();
                this.reader = null;
            }
        }
    }

    /**
     * The index is resolved once and cached; -1 marks "not yet computed".
     */
    final int computeIndex() {
        if (currentIndex == -1) {
            currentIndex = defaultIndexResolver.resolve(getPosition(), CodeTable.getInstance().baseIndex);
        }
        return currentIndex;
    }

    // fixed-layout header; fields that are not needed are skipped
    private final void readHeader() {
        this.reader.skip(16);

        position = reader.readLong();

        this.reader.skip(4);

        // Unsigned 32-bit values are cast to int, so sizes above the int range turn negative and
        // skip the reads below.
        int size = (int)this.reader.readUnsignedInt();
        this.reader.skip(8);
        tableSize = (int)this.reader.readUnsignedInt();
        recordCount = (int)this.reader.readUnsignedInt();
        this.reader.skip(4);
        glyphCount = this.reader.readUnsignedShort();

        if (size > 0)
            extraData = this.reader.readBytesAt(size);

        // The int table is read only when glyphs exist, and the header record table only when
        // records exist.
        if (glyphCount > 0)
            readIntArray(tableSize);

        if (recordCount > 0)
            readFontHeader(recordCount);
    }
}
