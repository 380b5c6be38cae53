/*
 * A font at a size for one text run: the font's record and face, the writer that resolves glyphs, the size, scale and italic angle, and its render state (the skew and emboldening of SkewSettings) that it was read with.
 */
package unnamed;

import java.io.IOException;

public class FontScaler implements HeaderTable {
    protected float fontSize = 1.0F;
    protected float scale = 1.0F;
    protected FontFace baseFont;
    protected short defaultWidth;
    protected SkewSettings renderState;
    protected final FontInfo fontInfo;
    private final Object owner;
    private final SelectionState selection;
    private final FontEntry fontEntry;
    private float italicAngle;

    public FontScaler(GraphicsWriter writer, FontFace face, FontInfo fontInfo, SelectionState selection, SkewSettings renderState) {
        this.owner = writer;
        this.baseFont = face;
        this.fontInfo = fontInfo;
        this.selection = selection;
        this.renderState = renderState;
        this.fontEntry = null;
    }

    public FontScaler(BaseRenderer renderer, FontFace face, FontInfo fontInfo, FontEntry fontEntry) {
        this.owner = renderer;
        this.baseFont = face;
        this.fontInfo = fontInfo;
        this.fontEntry = fontEntry;
        this.selection = null;
    }

    public String describe() {
        return getClass().getName();
    }

    public void writeTo(DataWriter out) throws IOException {
        out.writeFloat(fontSize);
        out.writeFloat(scale);
    }

    public void readFrom(DataReader in) throws IOException {
        fontSize = in.readFloat();
        scale = in.readFloat();
    }

    public FontFace getFontFace() {
        return baseFont;
    }

    public SkewSettings getCmapTable() {
        return renderState;
    }

    public float getFontSize() {
        return fontSize;
    }

    public FontEntry getFontEntry() {
        return fontEntry;
    }

    public float getAscent2() {
        return fontInfo != null ? fontInfo.getAscent() * fontSize : fontSize;
    }

    public void setItalicAngle(float italicAngle) {
        this.italicAngle = italicAngle;
    }

    public float getItalicAngle() {
        return italicAngle;
    }

    /** The advance of a character at this size. */
    public float getCharWidth(char c) {
        return fontInfo != null ? fontInfo.getWidth(c) * fontSize * scale : 0.0F;
    }

    /** The width of c in the font's units, as its record gives it; subclasses that know the face scale it with scaleMetric. */
    public float measureWidth(char c, float size) {
        return fontInfo != null ? fontInfo.getWidth(c) : 0.0F;
    }

    /** The ascent, as the font's record gives it. */
    public float getBoxWidth() {
        return fontInfo != null ? fontInfo.getAscent() : 0.0F;
    }

    /** The descent as a positive size, as the font's record gives it. */
    public float getBoxHeight() {
        return fontInfo != null ? -fontInfo.getDescent() : 0.0F;
    }

    /** A measure in units of an em of unitsPerEm at a resolution in dots per inch, in points: 72 and 1 leave it as it is. */
    protected final float scaleMetric(float value, float resolution, float unitsPerEm) {
        return value * 72.0F / resolution / unitsPerEm;
    }

    /** The writer's resolution across, in dots per inch; 72 without a writer. */
    protected float getHorizontalDpi() {
        return owner instanceof GraphicsWriter ? ((GraphicsWriter) owner).getScaleX() : 72.0F;
    }

    /** The writer's resolution down, in dots per inch; 72 without a writer. */
    protected float getVerticalDpi() {
        return owner instanceof GraphicsWriter ? ((GraphicsWriter) owner).getScaleY() : 72.0F;
    }

    public boolean hasGlyph(FontFace face, char c) {
        return fontInfo != null && fontInfo.isDelimiter(c);
    }

    /** The face and character that draw c: this font's own, or the writer's fallback. */
    public SymbolEntry resolveGlyph(FontInfo head, char c) {
        if (hasGlyph(baseFont, c) || !(owner instanceof GraphicsWriter)) {
            return new SymbolEntry(baseFont, null, c);
        }
        SymbolEntry fallback = ((GraphicsWriter) owner).lookupGlyph(head, c);
        return fallback != null ? fallback : new SymbolEntry(baseFont, null, c);
    }
}
