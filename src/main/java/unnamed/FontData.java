/*
 * Carries a font's type and format bytes, ascent, descent, default advance, per-character widths,
 * glyph ids and an integer-to-integer kerning map. It is filled either from a FontInfo or from a
 * stream. The FontInfo constructor copies the metrics and, for font type 4, builds the kerning map
 * by parsing a CffFont from the cache key. writeTo and readFrom share one field order, so a
 * written instance can be restored into a default-constructed one. getAdvance then answers width
 * lookups, falling back to the default width.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FontData implements PersistentFont
{
    private int id;
    private byte fontType;
    private byte format;
    private Map widths;
    private float defaultWidth;
    private float ascent;
    private float descent;
    private HashMap kerningPairs;
    private int[] glyphIds;
    
    /**
     * Leaves every field at its default and id at -1, ready for readFrom, which never sets id.
     */
    public FontData() {
        this.id = -1;
    }
    
    public FontData(final FontInfo fontInfo) {
        this.id = -1;
        this.fontType = fontInfo.alignment;
        this.format = fontInfo.variant;
        this.widths = fontInfo.extras;
        this.defaultWidth = fontInfo.lineGap;
        this.ascent = fontInfo.getAscent();
        this.descent = fontInfo.getDescent();
        final ChunkData sourceRef = fontInfo.sourceRef;
        this.id = fontInfo.cachedIndex;
        // Kerning is built only for font type 4. Format 3 reads the CFF font's full mapping, and
        // format 1 reads a mapping limited to the source's chunks, only when the CFF font reports
        // itself valid. Other formats leave kerningPairs null.
        if (this.format == 3) {
            if (this.fontType == 4) {
                final CffFont cffFont = new CffFont(fontInfo.cacheKey);
                this.kerningPairs = cffFont.readMapping();
            }
        }
        else if (this.format == 1) {
            if (this.fontType == 4) {
                final CffFont cffFont2 = new CffFont(fontInfo.cacheKey);
                if (cffFont2.isValid()) {
                    this.kerningPairs = cffFont2.readSubsetMapping(fontInfo.sourceRef.chunks);
                }
            }
            // Format 1 takes glyph ids from the source offsets whatever the font type.
            this.glyphIds = sourceRef.offsets;
        }
    }
    
    public String describe() {
        return "C3B08290-F20A-44cd-9C93-6F7648169D67";
    }
    
    public int[] getGlyphIds() {
        return this.glyphIds;
    }
    
    public HashMap getKerningPairs() {
        return this.kerningPairs;
    }
    
    /**
     * Writes the type byte, format byte, then ascent, descent and default width as floats. Next
     * come a presence flag, a count and (int key, float width) entries, then a glyph count with
     * ints, then a kerning count with (int, int) entries; id is not written. Example: no widths,
     * glyph ids {5, 9} and no kerning give false, 2, 5, 9, 0 after the floats.
     */
    public void writeTo(final EndianDataWriter endianDataWriter) throws IOException {
        endianDataWriter.writeByte(this.fontType);
        endianDataWriter.writeByte(this.format);
        endianDataWriter.writeFloat(this.ascent);
        endianDataWriter.writeFloat(this.descent);
        endianDataWriter.writeFloat(this.defaultWidth);
        if (this.widths != null) {
            endianDataWriter.writeBoolean(true);
            final int size = this.widths.size();
            endianDataWriter.writeInt(size);
            for (final Object key : this.widths.keySet()) {
                endianDataWriter.writeInt((Integer)key);
                endianDataWriter.writeFloat((Float)this.widths.get(key));
            }
        }
        else {
            endianDataWriter.writeBoolean(false);
        }
        if (this.glyphIds != null) {
            endianDataWriter.writeInt(this.glyphIds.length);
            for (int i = 0; i < this.glyphIds.length; ++i) {
                endianDataWriter.writeInt(this.glyphIds[i]);
            }
        }
        else {
            // A null array writes count 0, which readFrom turns back into null, so null and empty
            // both come back as null.
            endianDataWriter.writeInt(0);
        }
        if (this.kerningPairs != null) {
            endianDataWriter.writeInt(this.kerningPairs.size());
            for (final Integer key : (Set<Integer>)this.kerningPairs.keySet()) {
                endianDataWriter.writeInt(key);
                endianDataWriter.writeInt((Integer)this.kerningPairs.get(key));
            }
        }
        else {
            endianDataWriter.writeInt(0);
        }
    }
    
    /**
     * Reads the fields in exactly the order writeTo writes them; a change to one must be mirrored
     * in the other.
     */
    public void readFrom(final DataReader dataReader) throws IOException {
        this.fontType = dataReader.readByte();
        this.format = dataReader.readByte();
        this.ascent = dataReader.readFloat();
        this.descent = dataReader.readFloat();
        this.defaultWidth = dataReader.readFloat();
        if (dataReader.readBoolean()) {
            int widthCount = dataReader.readInt();
            // A present but empty width map leaves widths as it was, so a fresh instance keeps it
            // null.
            if (widthCount > 0) {
                this.widths = new HashMap(widthCount);
                while (widthCount > 0) {
                    this.widths.put(dataReader.readInt(), dataReader.readFloat());
                    --widthCount;
                }
            }
        }
        final int glyphCount = dataReader.readInt();
        if (glyphCount > 0) {
            this.glyphIds = new int[glyphCount];
            for (int j = 0; j < this.glyphIds.length; ++j) {
                this.glyphIds[j] = dataReader.readInt();
            }
        }
        int pairCount = dataReader.readInt();
        if (pairCount > 0) {
            this.kerningPairs = new HashMap(pairCount);
            while (pairCount > 0) {
                this.kerningPairs.put(dataReader.readInt(), dataReader.readInt());
                --pairCount;
            }
        }
    }
    
    public boolean hasGlyph(final char c, final String s) {
        return false;
    }
    
    public boolean isGlyphSupported(final char c) {
        return true;
    }
    
    public short getWeight() {
        return 1;
    }
    
    public float getAdvance(final char c) {
        // per-character width if known, otherwise the default width
        if (this.widths != null) {
            // The char is masked to an int and boxed to Integer so it matches integer keys: 'A'
            // looks up 65, and a missing entry falls through to defaultWidth.
            final Float n = (Float)this.widths.get(c & '\uffff');
            if (n != null) {
                return n;
            }
        }
        return this.defaultWidth;
    }
    
    public CodeMap getMetrics() {
        return null;
    }
    
    public short[] getGlyphIndices() {
        return null;
    }
    
    public float getAscent() {
        return this.ascent;
    }
    
    public float getDescent() {
        return this.descent;
    }
    
    public boolean matches(final Object o) {
        return false;
    }
    
    /**
     * Returns id, which is the FontInfo cachedIndex, or -1 for an instance built by the default
     * constructor.
     */
    public int getGlyphCount() {
        return this.id;
    }
    
    public boolean isEmbedded() {
        return this.format == 2;
    }
    
    public byte getFormat() {
        return this.format;
    }
}
