/*
 * Wraps a TrueType font source as a PsFont. It reads the table directory, style metrics, units per
 * em and, where wanted, a character map, and answers questions about glyph support, advances,
 * metrics and glyph indices from them. Parse failures during setup or queries are logged rather
 * than thrown, which leaves the affected fields null or zero. The static createFont factories pick
 * an EmbeddedFont when the reader has a cmap and an IdentityFontStream otherwise. getMetrics
 * briefly detaches the reader's OpenType font and reattaches it afterwards.
 */
package unnamed;

public abstract class AbstractTrueTypeFont extends PsFont {
    private short flags;
    protected TrueTypeFontReader fontSource;
    private FontBuilder tableDirectory;
    private SelectionState nameTable;
    protected String postScriptName;
    private short unitsPerEm;
    protected CmapReader charMapTable;

    protected AbstractTrueTypeFont(int refId, TrueTypeFontReader fontSource) {
        super(refId, (byte) 2);
        this.flags = (short) 2;
        this.vertical = true;
        this.fontSource = fontSource;
        try {
            this.tableDirectory = new FontBuilder(this.fontSource);
            this.nameTable = new SelectionState();
            this.nameTable.setMetrics(this.tableDirectory.createStyle());
            // The PostScript name is the encoded name read from the font plus the reference id in
            // uppercase hex, so refId 26 adds the suffix 1A and the same font under two ids gets
            // two names.
            this.postScriptName = new StringBuilder(String.valueOf(PostScriptGraphics2.encodeName(fontSource.readNames().fourthText))).append(Integer.toHexString(refId).toUpperCase()).toString();
            this.unitsPerEm = this.tableDirectory.getUnitsPerEm();
            this.charMapTable = new CmapReader(this.fontSource);
        } catch (ParseException3 e) {
            // On failure the fields after the failing step stay null or zero, so nameTable,
            // postScriptName, unitsPerEm or charMapTable may be unset.
            Logger2.logException(e);
        }
    }

    protected AbstractTrueTypeFont(FontInfo fontInfo) {
        super(fontInfo.cachedIndex, fontInfo.variant);
        this.postScriptName = PostScriptGraphics2.encodeName(fontInfo.postScriptName);
        DataStream stream = fontInfo.cacheKey;
        this.tableDirectory = new FontBuilder(stream);
        this.fontSource = this.tableDirectory.getReader();
        this.flags = (short) fontInfo.pitch;
        // The low two bits are forced on over the pitch value, so a pitch of 4 gives flags 7.
        this.flags = (short) (this.flags | 3);
        FontMetrics metrics = this.tableDirectory.createStyle();
        // Without metrics nameTable stays null, and getMetadata then returns null.
        if (metrics != null) {
            this.nameTable = new SelectionState();
            this.nameTable.setMetrics(metrics);
        }
        try {
            this.unitsPerEm = this.tableDirectory.getUnitsPerEm();
            // The character map is read only for encoding type 2; other types leave charMapTable
            // null and use the character code itself as the glyph index.
            if (this.encodingType == (byte) 2) {
                this.charMapTable = new CmapReader(this.fontSource);
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }
        this.vertical = true;
    }

    /**
     * Chooses the subclass by whether the reader has a cmap.
     */
    public static final TokenFilter createFont(int refId, TrueTypeFontReader _trueTypeReader) {
        return _trueTypeReader.hasCmap() ? new EmbeddedFont(refId, _trueTypeReader) : new IdentityFontStream(refId, _trueTypeReader);
    }

    public static final TokenFilter createFont(FontInfo fontInfo) {
        // A reader is built from the cached stream to test for a cmap; the EmbeddedFont path gets
        // this reader, while the other path builds again from fontInfo.
        TrueTypeFontReader trueTypeSource = new FontBuilder(fontInfo.cacheKey).getReader();
        return trueTypeSource.hasCmap() ? new EmbeddedFont(fontInfo.cachedIndex, trueTypeSource) : new IdentityFontStream(fontInfo);
    }

    @Override
    public byte getMode() {
        return (byte) 2;
    }

    /**
     * Compares the font name case-insensitively with the style name, then with each alias, and
     * checks the glyph only on a match; an unmatched name gives false.
     */
    @Override
    public boolean hasGlyph(char ch, String fontName) {
        boolean supported = false;
        if (getMetadata().getMetrics().styleName.equalsIgnoreCase(fontName)) {
            supported = isGlyphSupported(ch);
        } else {
            String[] aliases = getMetadata().getAliases();
            if (aliases != null) {
                for (String alias : aliases) {
                    if (alias.equalsIgnoreCase(fontName)) {
                        supported = isGlyphSupported(ch);
                        break;
                    }
                }
            }
        }
        return supported;
    }

    @Override
    public short getLength() {
        return this.flags;
    }

    /**
     * Any encoding other than 2 reports every character as supported; encoding 2 needs a character
     * map that contains the glyph.
     */
    @Override
    public boolean isGlyphSupported(char character) {
        boolean supported = true;
        if (this.encodingType != (short) 2) {
            supported = true;
        } else if (this.charMapTable == null || !this.charMapTable.hasGlyph(character)) {
            supported = false;
        }
        return supported;
    }

    @Override
    public short getWeight() {
        return this.unitsPerEm;
    }

    @Override
    public float getAdvance(char value) {
        // For encoding 2 the character is looked up in the cmap; otherwise its code is used
        // directly as the index, so 'A' gives 65.
        int index = this.encodingType == (short) 2 ? this.charMapTable.getGlyphIndex(value) : 65535 & value;
        float advanceWidth = 0.0f;
        try {
            // The value is the reader's glyph offset for that index; a parse failure leaves 0.
            advanceWidth = (float) this.fontSource.getGlyphOffset(index);
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }
        return advanceWidth;
    }

    @Override
    public SelectionState getMetadata() {
        return this.nameTable;
    }

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public CodeMap getMetrics() {
        CodeMap metrics = null;
        TrueTypeSubset backup = null;
        try {
            backup = this.fontSource.getOpenTypeFont();
            // Any OpenType font is set aside while the metrics are read and restored afterwards,
            // even when an exception occurs between.
            if (backup != null) {
                this.fontSource.setOpenTypeFont(null);
            }
            FormatFourCmap gsCmap;
            // A CodeMap is built only from a format 4 subtable, paired with the glyph count;
            // otherwise the result is null.
            if (this.charMapTable != null && (gsCmap = this.charMapTable.getFormat4Map()) != null) {
                metrics = new CodeMap(gsCmap, this.fontSource.getNumGlyphs());
            } else {
                metrics = null;
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
        } finally {
            if (backup != null) {
                this.fontSource.setOpenTypeFont(backup);
            }
        }
        return metrics;
    }

    @Override
    public short[] getGlyphIndices() {
        try {
            // Returns null after logging when the loca table cannot be read.
            return this.fontSource.readShortLocaTable();
        } catch (ParseException3 e) {
            Logger2.logException(e);
            return null;
        }
    }

    @Override
    public byte[] getData() {
        // Encodes the PostScript name with the platform default charset.
        return this.postScriptName.getBytes();
    }
}
