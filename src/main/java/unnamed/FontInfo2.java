package unnamed;

public class FontInfo2
{
    /**
     * The default size array is shared and mutable, so writing to it changes the value for every
     * user.
     */
    public static final int[] DEFAULT_SIZE = { 16, 16 };

    public byte firstChar;
    public byte lastChar;
    public int flags;
    public float[] widths;
    public String familyName;
    public String fullName;
    public String postScriptName;
    public String vendor;
    public String version;
    public String copyright;
    public String notice;
    public boolean fixedPitch;
    public float italicAngle;
    public int weight;
    public float underlinePosition;
    public float underlineThickness;
    public int glyphCount;
    public int unitsPerEm;
    public int bboxLeft;
    public int bboxBottom;
    public int bboxRight;
    public String path;
    public FilterSettings[] filters;
    public String encoding;
    public float capHeight;
    public float[] fontMatrix;

    /**
     * Underline and bounding-box defaults are set here. Every other field stays at its Java
     * default until a parser fills it.
     */
    public FontInfo2()
    {
        this.underlinePosition = -100.0F;
        this.underlineThickness = 50.0F;
        this.bboxLeft = 0;
        this.bboxBottom = 0;
        this.bboxRight = 0;
        // The default flags value is 8720.
        this.flags = 8720;
    }
}
