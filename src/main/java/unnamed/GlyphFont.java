/*
 * Holds one font's glyph widths, character-to-glyph segment tables and vertical metrics, built
 * from a FontSpec or read back through visit(DataReader). The FontSpec constructor also tries to
 * load a CharMap from a cached .ps file; isDelimiter uses it when it loaded and falls back to the
 * segment tables otherwise. getWidth maps a character to a glyph index through the segment tables
 * and looks it up in the widths array. visit(DataWriter) and visit(DataReader) must keep the same
 * field order.
 */
package unnamed;

import java.io.IOException;

public class GlyphFont implements StoredFont {

    protected static final FontFactory fontFactory = SingletonHolder.getInstance();
    private short unitsPerEm;
    private short ascent;
    private short descent;
    private int weight;
    private int style;
    private String faceName;
    private GlyphMetrics metrics;

    /**
     * Stays -1 unless set from the spec. visit does not serialize it, so getCount returns -1 on an
     * instance filled only by visit(DataReader).
     */
    private int id = -1;

    private CharMap font;

    private byte fontType;
    private String fontName;
    private short[] glyphWidths;

    public GlyphFont() {
    }

    public GlyphFont(FontSpec spec) {

        try {

            // A load failure is only logged. font stays null, the rest of construction still runs,
            // and isDelimiter then uses the segment tables.
            String fontFilePath = DriverLoader.getCacheDir() + spec.psName + ".ps";
            font = fontFactory.createFont(fontFilePath, spec.rendering, null, null);

        } catch (Exception ex) {
            Log.error(ex);
        }

        this.fontType = spec.rendering;
        this.fontName = spec.psName;
        this.id = spec.glyphIndex;
        this.glyphWidths = spec.encoding.getShortArray();
        this.unitsPerEm = spec.encoding.readShort();

        // Ascent and descent are scaled by units per em, keeping the larger of the scaled and
        // unscaled values; for example, 0.8 at 1000 units gives 800. Descent is negated first, so
        // a descent of -0.2 gives 200.
        float scaledAscent = (spec.ascent * unitsPerEm);
        float scaledDescent = (-spec.descent * unitsPerEm);

        ascent = (short) (int) Math.max(scaledAscent, spec.ascent);
        descent = (short) (int) Math.max(scaledDescent, spec.descent);
        weight = spec.weight;
        // Flag values other than 1, 32, 33 and 64 leave style at its previous value, which is 0
        // for a new instance.
        switch (spec.flags) {
            case 1:
                style = 1;
                break;
            case 32:
                style = 2;
                break;
            case 33:
                style = 3;
                break;
            case 64:
                style = 0;
                break;
            default:
        }
        faceName = spec.familyName;
        metrics = new GlyphMetrics();

        CodeMap charMap = spec.encoding.getHeader();

        // doubledKind holds twice the segment count, so 24 gives 12.
        this.metrics.segCount = charMap.doubledKind / 2;
        this.metrics.endCodes = charMap.bufA;
        this.metrics.startCodes = charMap.bufB;

        this.metrics.idDelta = charMap.bufC;
        this.metrics.idRangeOffset = charMap.bufD;
        this.metrics.searchRange = charMap.flagsA;

        this.metrics.entrySelector = charMap.flagsB;
        this.metrics.rangeShift = charMap.flagsC;
    }

    public short getAscent() {
        return ascent;
    }

    public short getDescent() {
        return descent;
    }

    @Override
    public String name() {
        return "D516F423-6B50-4ecb-8108-1DEF5D0FFB05";
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public void visit(DataWriter out) throws IOException {
        out.writeByte(fontType);
        out.writeString(fontName);
        out.writeInt(metrics.segCount);
        out.writeCharArray(metrics.endCodes);
        out.writeCharArray(metrics.startCodes);
        out.writeCharArray(metrics.idDelta);
        out.writeCharArray(metrics.idRangeOffset);
        out.writeInt(metrics.searchRange);
        out.writeInt(metrics.entrySelector);
        out.writeInt(metrics.rangeShift);
        out.writeInt(weight);
        out.writeShort(unitsPerEm);
        out.writeInt(style);
        out.writeNullableString(faceName);
        out.writeInt(glyphWidths.length);
        for (int i = 0; i < glyphWidths.length; i++) {
            out.writeShort(glyphWidths[i]);
        }
    }

    @Override
    public void visit(DataReader in) throws IOException {
        fontType = in.readByte();
        fontName = in.readString();
        metrics = new GlyphMetrics();
        metrics.segCount = in.readInt();
        metrics.endCodes = in.readCharArray();
        metrics.startCodes = in.readCharArray();
        metrics.idDelta = in.readCharArray();
        metrics.idRangeOffset = in.readCharArray();
        metrics.searchRange = in.readInt();
        metrics.entrySelector = in.readInt();
        metrics.rangeShift = in.readInt();
        weight = in.readInt();
        unitsPerEm = in.readShort();
        style = in.readInt();
        faceName = in.readOptionalString();
        glyphWidths = new short[in.readInt()];
        for (int i = 0; i < glyphWidths.length; i++) {
            glyphWidths[i] = in.readShort();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean matches(Object o) {
        return false;
    }

    @Override
    public int getCount() {
        return this.id;
    }

    @Override
    public boolean matchesAt(char c, String s) {
        return false;
    }

    /**
     * Returns false only when the character maps to glyph 0.
     */
    @Override
    public boolean isDelimiter(char c) {
        boolean result = true;
        if (font != null) {
            if (font.getGlyphIndex(0xffff & c) == 0) {
                result = false;
            }
        } else {
            if (metrics.findCharIndex(c) == 0) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public float getWidth(char c) {
        // Indices past the end of the table fall back to the last width; for example, index 300
        // with 256 widths gives entry 255.
        int index  = metrics.findCharIndex(c);
        if (index >= glyphWidths.length)
            index = glyphWidths.length - 1;
        return this.glyphWidths[index];
    }

    @Override
    public short getFlags() {
        // Returns units per em, not flag bits.
        return this.unitsPerEm;
    }

    @Override
    public CharMap2 getOptions() {
        return null;
    }

    @Override
    public short[] getTable() {
        return this.glyphWidths;
    }

    public String getFaceName() {
        return faceName;
    }

    public int getStyle() {
        return style;
    }
}
