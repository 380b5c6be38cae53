/*
 * Embedded TrueType font that has no usable cmap: its glyphs are sent from the embedded file itself,
 * each character code taken as its glyph index, under the font's own name.
 */
package unnamed;

import java.io.IOException;

public class FallbackRenderer extends EmbeddedFont2 {
    /**
     * Sends the glyphs: a path font of the embedded file read without a cmap (encoding 3), so
     * each character code is its glyph index.
     */
    private final TextRunDrawer glyphs;

    public FallbackRenderer(PclXlDriver driver, int index, String path, TrueTypeFontReader font) {
        super(driver, index, font, false);
        FontInfo info = new FontInfo();
        info.postScriptName = fontName;
        info.alignment = 4;
        info.variant = 2;
        PathFont pathFont = null;
        try {
            pathFont = DEFAULT_ENCODING.openStreamAt(FileUris.stripFileScheme(path), 0, (byte) 3, null, null);
        } catch (IOException e) {
            Logger2.logException(e);
        }
        glyphs = new TextRunDrawer(driver, info, pathFont);
    }

    @Override
    public byte getMode() {
        return glyphs.getMode();
    }

    @Override
    public boolean measure(float fontSize, AffineMatrix transform, SkewSettings lineStyle) {
        super.measure(fontSize, transform, lineStyle);
        return glyphs.measure(fontSize, transform, lineStyle);
    }

    /** The name that the glyphs were sent under. */
    @Override
    public byte[] getData() {
        return glyphs.getData();
    }

    @Override
    public void setLabel(String label) {
        glyphs.setLabel(label);
    }

    @Override
    public int[] mapToCodes(String label) {
        return glyphs.mapToCodes(label);
    }
}
