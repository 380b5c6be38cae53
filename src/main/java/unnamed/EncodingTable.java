/*
 * Holds a font's name, its decoded info, a glyph code table and an optional encoding map, all
 * fixed at construction. The getters return the stored array and map themselves.
 */
package unnamed;

import java.util.TreeMap;

public class EncodingTable {
    private final String name;
    private final FontInfo3 source;
    private final char[] glyphCodes;
    private final TreeMap encodingMap;

    /**
     * Constructor
     * @param name font name
     * @param source decoded font info
     * @param glyphCodes unicode to charset mapping table
     * @param encodingMap table of mappings out of charset
     */
    public EncodingTable(String name, FontInfo3 source, char[] glyphCodes, TreeMap encodingMap) {
        this.name = name;
        this.source = source;
        this.glyphCodes = glyphCodes;
        this.encodingMap = encodingMap;
    }

    public final byte getVersion() {
        // The version is 3 when an encoding map was supplied and 2 when it is null.
        return (byte)(encodingMap != null ? 3 : 2);
    }

    public final TreeMap getEncodingMap() {
        return encodingMap;
    }

    public final char[] getGlyphCodes() {
        return glyphCodes;
    }
}
