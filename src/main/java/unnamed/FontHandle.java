/*
 * A font as a driver has loaded it: its metrics for placing text and its character map.
 */
package unnamed;

public abstract class FontHandle {
    /** Distance from the baseline to the top of the font, in text units. */
    public abstract float getAscent2();

    /** The face that the text of this font is written in, where the writer has one. */
    public FontFace getFace() {
        return null;
    }

    /** Offset that moves a text origin onto the baseline. */
    public float getBaselineOffset() {
        return 0.0F;
    }

    public abstract float[] getWidths();

    public abstract CodeMap getGlyphTable() throws DataFormatException2;
}
