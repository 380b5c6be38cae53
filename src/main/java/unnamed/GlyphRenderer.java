/*
 * Base of the PCL XL driver's downloaded fonts: the font id, format and rendering mode, the glyph
 * source, the descriptor and the record of what was already sent. Most queries answer neutral
 * defaults for subclasses to override; insertChar turns a glyph's width into a device advance.
 */
package unnamed;

import java.io.OutputStream;

public abstract class GlyphRenderer implements TextLayoutSink {
    protected final PclXlDriver textContext;
    protected final int fontId;
    /** 2 for a font with its own glyph table (TrueType); other formats map codes straight to glyphs. */
    protected final byte fontFormat;
    protected final byte rendering;
    protected FontInfo2 fontDescriptor;
    protected CharMap charMap;
    protected FontDownloadCache glyphCache;
    protected Matrix2D baseMatrix = new Matrix2D();
    protected float scale;

    GlyphRenderer(PclXlDriver driver, int fontId, byte fontFormat, byte rendering) {
        this.textContext = driver;
        this.fontId = fontId;
        this.fontFormat = fontFormat;
        this.rendering = rendering;
    }

    /**
     * A fresh identity matrix entry is made current only when noIdentity is false.
     */
    protected void setupGlyphs(int glyphCount, boolean noIdentity) {
        this.glyphCache = new FontDownloadCache(glyphCount);
        if (!noIdentity) {
            this.glyphCache.putKey(new AffineMatrix());
        }
    }

    public int getGlyphId(char c) {
        return 0;
    }

    @Override
    public boolean matchesAt(char c, String name) {
        return false;
    }

    @Override
    public boolean isDelimiter(char c) {
        return true;
    }

    @Override
    public float getWidth(char c) {
        return 0.0F;
    }

    @Override
    public short getFlags() {
        return 1;
    }

    @Override
    public CharMap2 getOptions() {
        return null;
    }

    @Override
    public short[] getTable() {
        return null;
    }

    @Override
    public int getCount() {
        return this.fontId;
    }

    @Override
    public boolean isReady() {
        return this.fontFormat == 2;
    }

    /**
     * A nonzero offset drops the leading characters first; the text is then drawn and its length
     * returned.
     */
    @Override
    public int appendText(StringBuffer buffer, String text, int offset, boolean flag, boolean extraFlag) {
        if (offset != 0) {
            text = text.substring(offset);
        }
        setFontName(text);
        return text.length();
    }

    @Override
    public void writeScaled(OutputStream out, byte value, float scale) {
    }

    @Override
    public void writeString(OutputStream out, String text) {
    }

    @Override
    public boolean writeByte(OutputStream out, byte value) {
        return false;
    }

    @Override
    public byte getMode() {
        return this.rendering;
    }

    @Override
    public void flush(OutputStream out) {
    }

    @Override
    public short getVersion() {
        return 0;
    }

    @Override
    public FontInfo2 getDocumentFormat() {
        return this.fontDescriptor;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public byte encodeChar(char ch) {
        return 0;
    }

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public boolean isPadded() {
        return false;
    }

    /**
     * Only the size is recorded here; insertChar later scales by it.
     */
    @Override
    public boolean placeFloat(float size, Matrix2D matrix, SkewSettings style) {
        this.scale = size;
        return false;
    }

    /**
     * The advance of ch: its width over getFlags (thousandths of the em in rendering 3), through
     * the point size over 72, the caller matrix, the font's base matrix and the size, with the
     * translation dropped.
     */
    @Override
    public void insertChar(char ch, PointF2 point, Matrix2D matrix, int height) {
        float adv = getWidth(ch) / (float) getFlags();
        if (this.rendering == 3) {
            adv *= 1000F;
        }
        Matrix2D m = new Matrix2D();
        m.scale(height / 72.0, height / 72.0, false);
        if (matrix != null) {
            m.concatenate(matrix);
        }
        m.concatenate(this.baseMatrix);
        m.scale(this.scale, this.scale, false);
        m.m02 = 0d;
        m.m12 = 0d;
        float[] corners = { adv, 0.0F };
        m.transformPoints(corners);
        point.x = corners[0];
        point.y = corners[1];
    }

    @Override
    public boolean isFloating() {
        return false;
    }
}
