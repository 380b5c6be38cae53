/*
 * A font loaded by the PostScript writer: the PostScript font, the request that chose it, its entry in the font table and the synthetic styling (SkewSettings) that its text is set with.
 */
package unnamed;

public class PsFontHandle extends FontHandle {
    private final PjlDriver driver;
    private final PsFont font;
    private final FontInfo request;
    private final SelectionState entry;
    private final SkewSettings outline;

    public PsFontHandle(PjlDriver driver, PsFont font, FontInfo request, SelectionState entry, SkewSettings outline) {
        this.driver = driver;
        this.font = font;
        this.request = request;
        this.entry = entry;
        this.outline = outline;
    }

    public PsFont getFont() {
        return font;
    }

    public SelectionState getFontEntry() {
        return entry;
    }

    public SkewSettings getOutline() {
        return outline;
    }

    @Override
    public FontFace getFace() {
        return font;
    }

    /** The text matrix carries the size, so text is set at one unit per em. */
    @Override
    public float getAscent2() {
        return 1.0F;
    }

    @Override
    public float getBaselineOffset() {
        return 0.0F;
    }

    /** Widths of the codes 0 to 255 in em units, as the font gives them. */
    @Override
    public float[] getWidths() {
        float[] widths = new float[256];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = font.getAdvance((char) i);
        }
        return widths;
    }

    @Override
    public CodeMap getGlyphTable() {
        return font.getMetrics();
    }
}
