/*
 * Font metrics object that sends glyphs to the driver only as text needs them. setLabel first
 * makes sure the font header is written through initFont, then maps each character to a glyph
 * index and writes each glyph the clip path hasn't marked as loaded. The clip path's flags keep
 * font and glyph writes to one each. measure builds the font matrix and reports whether the
 * descriptor's matrix or offset changed.
 */
package unnamed;

import java.io.IOException;

public class TextRunDrawer
extends AbstractFontMetrics {
    protected GlyphStreamWriter glyphWriter = null;
    protected String baseName;
    protected short minCode;
    protected short maxCode;

    public TextRunDrawer(PclXlDriver pclXlDriver, FontInfo data, PathFont pathFont) {
        super(pclXlDriver, data.cachedIndex, data.variant, data.alignment);
        this.baseName = data.postScriptName;
        this.fontDescriptor = pathFont;
        this.minCode = 0;
        this.maxCode = 0;
        // Sizes the clip path by the font's glyph count; isReady always returns true.
        this.initClipPath(pathFont.getNumGlyphs(), this.isReady());
    }

    private void drawGlyph(String name, int index) {
        try {
            // A glyph is marked loaded only after writeGlyph returns, so a failed write is tried
            // again on the next use.
            if (!this.clipPath.isGlyphLoaded(index)) {
                this.glyphWriter.writeGlyph(name, index, 0.0f, 0.0f);
                this.clipPath.markGlyphLoaded(index);
            }
        }
        catch (IOException ioe) {
            Logger2.logException(ioe);
        }
    }

    public short getMinCode() {
        return this.minCode;
    }

    public short getMaxCode() {
        return this.maxCode;
    }

    public void initFont(String name) {
        if (!this.clipPath.isFontLoaded()) {
            CodeEmitter ssw = new CodeEmitter(this.sourceFile);
            this.glyphWriter = new GlyphStreamWriter(this.fontDescriptor, ssw);
            try {
                this.glyphWriter.writeFont(name);
            }
            catch (IOException ioe) {
                Logger2.logException(ioe);
            }
            // Set even when writeFont failed, so the header is not attempted again.
            this.clipPath.setFontLoaded(true);
        }
    }

    @Override
    public boolean measure(float f, AffineMatrix transform, SkewSettings font) {
        this.fontSize = f;
        AffineMatrix fontMx = new AffineMatrix();
        // Applies the fixed scale first, then the caller's transform, this.matrix and the font
        // size; the order of concatenation decides the result.
        fontMx.scale(4.166666507720947, 4.166666507720947, true);
        if (transform != null) {
            fontMx.concatenate(transform);
        }
        fontMx.concatenate(this.matrix);
        fontMx.scale(f, f, false);
        // Zeroing m12 and m02 keeps those entries out of the matrix that is compared and stored
        // below.
        fontMx.m12 = 0.0F;
        fontMx.m02 = 0.0F;
        float offset = 0.0f;
        if (font != null) {
            fontMx.concatenate(new AffineMatrix(1.0, font.getTangent(), 0.0, 1.0, 0.0, 0.0));
            offset = font.getOffset();
        }
        float oldOffset = this.fontDescriptor.getSpacing();
        boolean offsetChanged = false;
        if (offset != oldOffset) {
            this.fontDescriptor.setOffset(offset);
            offsetChanged = true;
        }
        AffineMatrix oldMatrix = this.fontDescriptor.getEndPoint();
        boolean matrixChanged = false;
        // Returns true only when the offset or the matrix differs from the descriptor's, and
        // updates the clip path only in that case.
        if (oldMatrix == null || !oldMatrix.equals(fontMx)) {
            this.fontDescriptor.setTransform(fontMx);
            matrixChanged = true;
        }
        if (matrixChanged || offsetChanged) {
            this.clipPath.updateTransform(fontMx, offset);
            return true;
        }
        return false;
    }

    @Override
    public byte[] getData() {
        // String.getBytes() uses the platform default charset.
        return this.getCacheKey().getBytes();
    }

    @Override
    public void setLabel(String label) {
        String fontName = this.getCacheKey();
        this.initFont(fontName);
        this.glyphWriter.onBegin();
        for (int i = 0; i < label.length(); ++i) {
            int cm = this.charWidth(label.charAt(i));
            this.drawGlyph(fontName, cm);
        }
        this.glyphWriter.flushStream();
    }

    @Override
    public int[] mapToCodes(String label) {
        int[] text = new int[label.length()];
        for (int i = 0; i < text.length; ++i) {
            text[i] = this.charWidth(label.charAt(i));
        }
        return text;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int charWidth(char ch) {
        // Returns the descriptor's glyph index, which setLabel and mapToCodes use as codes; the
        // mask leaves the char's value 0 to 65535 as it is.
        return this.fontDescriptor.getGlyphIndex(65535 & ch);
    }

    public String getCacheKey() {
        // For example, baseName F and clip path id 3 give "F:3"; setLabel and getData use this
        // key.
        return this.baseName + ":" + this.clipPath.getId();
    }
}
