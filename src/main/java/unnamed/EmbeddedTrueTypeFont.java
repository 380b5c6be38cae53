/*
 * A TrueType font of the driver's font catalogue as a glyph source. Built from its catalogue index
 * and parsed typeface, it answers name, character and width queries from the typeface's name, cmap
 * and hmtx tables, as the PCL XL driver's fonts do. It stores only its index; a copy read back
 * takes the typeface from the shared catalogue at that index on first use.
 */
package unnamed;

import java.io.IOException;

public class EmbeddedTrueTypeFont implements StoredFont {
    private int resourceId;
    private TrueTypeReader typeface;
    private FontInfo2 fontInfo;
    private CmapTable cmap;
    private short unitsPerEm;

    /**
     * The -1 id marks an instance built for visit(DataReader).
     */
    public EmbeddedTrueTypeFont() {
        this.resourceId = -1;
    }

    public EmbeddedTrueTypeFont(int resourceId, TrueTypeReader typeface) {
        this.resourceId = resourceId;
        this.typeface = typeface;
    }

    /**
     * Parses the tables once; a parse failure is logged and leaves the cmap unset, and then every
     * character counts as its own glyph index.
     */
    private void init() {
        if (this.fontInfo == null) {
            if (this.typeface == null) {
                FontCatalogBase.loadFonts();
                this.typeface = FontCatalogBase.embeddedFonts[this.resourceId].getTypeface();
            }
            FontMapper2 metrics = new FontMapper2(this.typeface);
            this.fontInfo = new FontInfo2();
            this.fontInfo.load(metrics.buildFontInfo());
            try {
                this.unitsPerEm = metrics.getUnitsPerEm();
                this.cmap = new CmapTable(this.typeface);
            }
            catch (FontParseException e) {
                Log.logThrowable(e);
            }
        }
    }

    public final FontInfo2 getFontInfo() {
        init();
        return this.fontInfo;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    @Override
    public String name() {
        return getClass().getName();
    }

    @Override
    public void visit(DataWriter out) throws IOException {
        out.writeInt(this.resourceId);
    }

    @Override
    public void visit(DataReader in) throws IOException {
        this.resourceId = in.readInt();
    }

    @Override
    public boolean matches(Object other) {
        return other instanceof EmbeddedTrueTypeFont && ((EmbeddedTrueTypeFont) other).resourceId == this.resourceId;
    }

    /**
     * The family name is tried first, then each alternate name, ignoring case.
     */
    @Override
    public boolean matchesAt(char ch, String name) {
        if (getFontInfo().getFontInfo().familyName.equalsIgnoreCase(name)) {
            return isDelimiter(ch);
        }
        String[] names = getFontInfo().getAltNames();
        if (names != null) {
            for (String alias : names) {
                if (alias.equalsIgnoreCase(name)) {
                    return isDelimiter(ch);
                }
            }
        }
        return false;
    }

    @Override
    public boolean isDelimiter(char ch) {
        init();
        return this.cmap == null || this.cmap.containsGlyph(ch);
    }

    /**
     * The advance width in font units; 0 when the hmtx table cannot be read.
     */
    @Override
    public float getWidth(char ch) {
        init();
        int glyphId = this.cmap != null ? this.cmap.getGlyphIndex(ch) : ch & 0xFFFF;
        float width = 0;
        try {
            width = this.typeface.getLongHorMetric(glyphId);
        }
        catch (FontParseException e) {
            Log.logThrowable(e);
        }
        return width;
    }

    @Override
    public short getFlags() {
        init();
        return this.unitsPerEm;
    }

    @Override
    public CharMap2 getOptions() {
        init();
        CharMap2 map = null;
        try {
            GlyphMetrics format4 = this.cmap != null ? this.cmap.getFormat4Map() : null;
            if (format4 != null) {
                map = new CharMap2(format4, this.typeface.getNumGlyphs());
            }
        }
        catch (FontParseException e) {
            Log.logThrowable(e);
        }
        return map;
    }

    @Override
    public short[] getTable() {
        init();
        short[] glyphs = null;
        try {
            glyphs = this.typeface.readLoca();
        }
        catch (FontParseException e) {
            Log.logThrowable(e);
        }
        return glyphs;
    }

    @Override
    public int getCount() {
        return this.resourceId;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
