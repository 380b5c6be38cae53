/*
 * Embedded TrueType font that has no usable cmap: it is drawn as the embedded font itself, with glyphs found by the font's own tables rather than through a delegate.
 */
package unnamed;

public class FallbackRenderer extends EmbeddedFont2 {
    public FallbackRenderer(PclXlDriver driver, int index, TrueTypeFontReader font) {
        super(driver, index, font, false);
    }
}
