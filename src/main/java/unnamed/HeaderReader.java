/*
 * Parses a fixed binary header from a stream at construction and exposes the decoded values to the
 * font handling. The constructor wraps the stream in a BinaryReader and runs readHeader. It then
 * closes and drops the reader even when parsing throws, so later calls work only on fields already
 * filled. resolveIndex computes an index once through the shared static EncodingTables, using the
 * stored flags and the format's default character. toFontDescriptor lazily gives the format a
 * float copy of the widths.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class HeaderReader
    extends BinaryFileBase {
    /**
     * Static fields, so every HeaderReader shares the same instances.
     */
    public static ReaderContext readerContext = new ReaderContext();
    public static EncodingTables indexResolver = new EncodingTables();

    byte[] extraBytes;

    public HeaderReader(InputStream is) throws IOException {
        try {
            reader = new BinaryReader(is);

            // process the header
            readHeader();
        } finally {
            // Clearing the field after close keeps later code from using a closed reader.
            if (reader != null) {
                reader.close();
                reader = null;
            }
        }

    }

    /**
     * Field order is fixed. With 8-byte longs, 4-byte ints and 2-byte shorts, the header fields
     * come at these offsets: the flags at 16, the extra length at 28, cellCount at 40, nodeCount
     * at 44, nodesPerCell at 52, and the extra block at 54.
     */
    private final void readHeader() {
        reader.skip(16);

        dataVersion = reader.readLong();

        reader.skip(4);

        // length of the optional extra data block
        int a = (int) reader.readUnsignedInt();
        reader.skip(8);
        // A value above Integer.MAX_VALUE turns negative after the int cast, so the > 0 checks
        // below skip that list. The same holds for the extra length a.
        cellCount = (int) reader.readUnsignedInt();
        nodeCount = (int) reader.readUnsignedInt();
        reader.skip(4);
        nodesPerCell = reader.readUnsignedShort();
        if (a > 0) {
            extraBytes = reader.readBytes(a);
        }

        // The cell list is read only when nodesPerCell is positive, whatever cellCount holds. The
        // extra bytes are consumed first, so both lists start after them.
        if (nodesPerCell > 0) {
            readCellList(cellCount);
        }

        if (nodeCount > 0) {
            readNodeList(nodeCount);
        }
    }

    final int resolveIndex() {
    	// -1 marks an unresolved value, so the lookup runs once per instance unless it returns -1
    	// itself.
    	if(resolvedIndex == -1){
    		resolvedIndex = indexResolver.lookupIndex(getEncodingFlags(), documentFormat.getFontInfo().defaultChar);
    	}
        return resolvedIndex;
    }

    /** The encoding flags of the font: the value that the header holds after its first 16 bytes. */
    final long getEncodingFlags() {
        return dataVersion;
    }

    final FontInfo2 getFormat() {
        return documentFormat;
    }

    /** The catalog entry of this font: its descriptor, with the widths as floats. */
    public final FontInfo2 toFontDescriptor() {
        // The copy happens only once: after the first call the format already has widths, so later
        // changes to widths are not carried over.
        if (widths != null && documentFormat.widths == null) {
            documentFormat.widths = new float[widths.length];
            for (int i = 0; i < widths.length; i++) {
                documentFormat.widths[i] = widths[i];
            }
        }
        return documentFormat;
    }
}
