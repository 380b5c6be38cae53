/*
 * Plain mutable record of font naming, design and glyph measurement data that callers fill in
 * field by field.
 */
package unnamed;

public class FontMetrics {
    public String fullName;
    public String designer;
    public int weight;
    public float[] glyphBounds;
    public float underlinePosition;
    public float underlineThickness;
    public boolean fixedPitch;
    public int flags1;
    public int flags2;
    public int flags3;
    public float[] glyphWidths;
    public int defaultChar;
    public TrainingParams[] glyphs;
    public String uniqueId;
    public byte panoseFamily;
    public byte panoseSerif;
    public String trademark;
    public String postScriptName;
    public String version;
    public String manufacturer;
    public int numGlyphs;
    public float italicAngle;
    public String familyName;
    public int unitsPerEm;
    public float ascent;
    public String fontCopyright;
    public static final int[] defaultSize;

    /**
     * The underline metrics, the three flag words and defaultChar get explicit starting values;
     * strings and arrays start null and the rest start at zero.
     */
    public FontMetrics() {
        this.underlinePosition = -100.0F;
        this.underlineThickness = 50.0F;
        this.flags1 = 0;
        this.flags2 = 0;
        this.flags3 = 0;
        this.defaultChar = 8720;
    }

    static {
        // Shared by every instance and, as a final array, still writable element by element.
        defaultSize = new int[]{16, 16};
    }
}
