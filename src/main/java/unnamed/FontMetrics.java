/*
 * Plain mutable record of font naming, design and glyph measurement data that callers fill in
 * field by field.
 */
package unnamed;

public class FontMetrics implements Cloneable {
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
    // Values of the OS/2, hhea and head tables, in font units, as the font readers fill them.
    public String styleName;
    public short ascender;
    public short descender;
    public short lineGap;
    public short winAscent;
    public short winDescent;
    public short weightClass;
    public short panoseWeight;
    public short typoAscent;
    public short typoDescent;
    public short typoLineGap;
    public short capHeight;
    public short stemV;
    public short stemH;
    public short underlinePos;
    public short underlineThick;
    public short minX;
    public short minY;
    public short maxX;
    public int maxY;
    public short firstCharCode;
    public int avgWidth;
    public int pitch;
    public int fsType;
    public char firstChar;
    public char lastChar;
    public char breakChar;
    public int unicodeRange1;
    public int unicodeRange2;
    public int unicodeRange3;
    public int unicodeRange4;
    public int codePageRange1;
    public int codePageRange2;
    public int codePageRange3;
    public int codePageRange4;
    public int flagsA;
    public short flagsB;
    private java.io.ByteArrayOutputStream extraBytes = new java.io.ByteArrayOutputStream();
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

    /**
     * Reads the metrics record of a bundled font resource: the naming, design and measurement
     * fields in the order they are declared here.
     */
    public void read(java.io.InputStream in) throws java.io.IOException {
        DataReader reader = new DataReader(in);
        fullName = reader.readOptionalString();
        designer = reader.readOptionalString();
        weight = reader.readInt();
        glyphBounds = reader.readFloatArray();
        underlinePosition = reader.readFloat();
        underlineThickness = reader.readFloat();
        fixedPitch = reader.readBoolean();
        flags1 = reader.readInt();
        flags2 = reader.readInt();
        flags3 = reader.readInt();
        glyphWidths = reader.readFloatArray();
        defaultChar = reader.readInt();
        uniqueId = reader.readOptionalString();
        panoseFamily = reader.readByte();
        panoseSerif = reader.readByte();
        trademark = reader.readOptionalString();
        postScriptName = reader.readOptionalString();
        version = reader.readOptionalString();
        manufacturer = reader.readOptionalString();
        numGlyphs = reader.readInt();
        italicAngle = reader.readFloat();
        familyName = reader.readOptionalString();
        unitsPerEm = reader.readInt();
        ascent = reader.readFloat();
        fontCopyright = reader.readOptionalString();
    }

    /** Adds a byte to the font's extra bytes (the first is the font's class byte). */
    public void addByte(byte b) {
        extraBytes.write(b);
    }

    /** Starts the extra bytes again with the given byte. */
    public void resetToByte(byte b) {
        extraBytes = new java.io.ByteArrayOutputStream();
        extraBytes.write(b);
    }

    public byte[] getByteArray() {
        return extraBytes.toByteArray();
    }

    /** The PANOSE family, serif style and weight. */
    public byte[] getPanose() {
        return new byte[] { panoseFamily, panoseSerif, (byte) panoseWeight };
    }

    public FontMetrics copy() {
        try {
            FontMetrics m = (FontMetrics) super.clone();
            m.extraBytes = new java.io.ByteArrayOutputStream();
            m.extraBytes.write(getByteArray(), 0, extraBytes.size());
            return m;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
