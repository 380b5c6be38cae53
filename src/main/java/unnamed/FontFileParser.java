package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FontFileParser extends FontTableReader {
    public static FontTableLoader defaultTableReader = new FontTableLoader();
    public static EncodingTables defaultIndexResolver = new EncodingTables();
    byte[] extraData;
    /** The selection record that the font header fills. */
    final SelectionState selection = searchState;
    /** The advance widths, one per glyph slot, as the header's table holds them. */
    int[] widths;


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
        if (index == -1) {
            index = defaultIndexResolver.lookupIndex(getPosition(), (char) searchState.getMetrics().defaultChar);
        }
        return index;
    }

    /** The encoding flags of the font: the value that the header holds after its first 16 bytes. */
    final long getEncodingFlags() {
        return position;
    }

    final SelectionState getSelection() {
        return selection;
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
            extraData = this.reader.readBytes(size);

        // The int table is read only when glyphs exist, and the header record table only when
        // records exist.
        if (glyphCount > 0) {
            readIntArray(tableSize);
            widths = entries;
        }

        if (recordCount > 0)
            readFontHeader(recordCount);
    }
}
