/*
 * Embedded TrueType font sent to the printer as a downloaded TrueType font: its tables once, then
 * each glyph the first time it is drawn. Characters go through the cmap when the font has one
 * (format 2), else the character code is the glyph index; the downloaded font numbers its glyphs
 * in the order they were sent, which getFontWidths hands to the driver.
 */
package unnamed;

import java.io.IOException;

public class GlyphEncoder extends FontBase {
    private BlockOwner writer;

    public GlyphEncoder(PclXlDriver driver, int decoration, TrueTypeReader font) {
        super(driver, decoration, font, false);
    }

    public GlyphEncoder(PclXlDriver driver, FontSpec spec) {
        super(driver, spec, false);
    }

    @Override
    public int getGlyphId(char c) {
        return this.fontFormat == 2 ? this.cmap.getGlyphIndex(c) : c & 0xFFFF;
    }

    /**
     * Writes the font under getBytes2's name on first use, then the glyphs of text not yet sent.
     * Errors are logged; the font is not written a second time.
     */
    @Override
    public void setFontName(String text) {
        try {
            if (!this.glyphCache.isFontLoaded()) {
                this.glyphCache.setFontLoaded(true);
                this.writer = new BlockOwner(this.font, this.baseName, this.baseMatrix, new ByteCodeEmitter(this.textContext));
                this.writer.writeFile();
            }
            this.writer.onStart();
            for (int i = 0; i < text.length(); i++) {
                int glyphId = getGlyphId(text.charAt(i));
                if (!this.glyphCache.isGlyphLoaded(glyphId)) {
                    this.writer.loadGlyph(glyphId);
                    this.glyphCache.markGlyphLoaded(glyphId);
                }
            }
            this.writer.finish();
        }
        catch (IOException e) {
            Log.logThrowable(e);
        }
        catch (FontParseException e) {
            Log.logThrowable(e);
        }
    }

    /**
     * The codes of the downloaded font for text: each glyph's place in the order of sending.
     */
    @Override
    public int[] getFontWidths(String text) {
        int[] codes = new int[text.length()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = this.writer != null ? this.writer.findCacheIndex(getGlyphId(text.charAt(i))) : 0;
        }
        return codes;
    }
}
