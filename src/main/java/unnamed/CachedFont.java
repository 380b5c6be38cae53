/*
 * A system font chosen by face name and style, with the metrics that text is measured with: advances per character, ascent and descent, units per em, slant and weight.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CachedFont implements PersistentFont {
    private String faceName;
    private int style;
    private int unitsPerEm = 1000;
    private double ascent;
    private short descent;
    private float slant;
    private float weight2 = 400;
    private final HashMap advances = new HashMap();

    public CachedFont() {
    }

    public CachedFont(String faceName, int style) {
        this.faceName = faceName;
        this.style = style;
    }

    public String getFaceName() {
        return faceName;
    }

    public int getStyle() {
        return style;
    }

    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    public double getAscent() {
        return ascent;
    }

    public short getDescent() {
        return descent;
    }

    /** The slant in thousandths. */
    public float getSlant() {
        return slant;
    }

    /** The weight on the 100 to 900 scale. */
    public float getWeight2() {
        return weight2;
    }

    /** The advance of a character in font units, 0 when it is not known. */
    public float getAdvance(int charCode) {
        Object a = advances.get(Integer.valueOf(charCode));
        return a != null ? ((Float) a).floatValue() : 0.0F;
    }

    public void setAdvance(int charCode, float advance) {
        advances.put(Integer.valueOf(charCode), Float.valueOf(advance));
    }

    public float getAdvance(char ch) {
        return getAdvance((int) ch);
    }

    public boolean isGlyphSupported(char ch) {
        return advances.containsKey(Integer.valueOf(ch));
    }

    public boolean hasGlyph(char ch, String name) {
        return faceName != null && faceName.equalsIgnoreCase(name) && isGlyphSupported(ch);
    }

    public short getWeight() {
        return (short) unitsPerEm;
    }

    public CodeMap getMetrics() {
        return null;
    }

    public short[] getGlyphIndices() {
        return null;
    }

    public int getGlyphCount() {
        return advances.size();
    }

    public boolean isEmbedded() {
        return false;
    }

    public String describe() {
        return getClass().getName();
    }

    public boolean matches(Object other) {
        return other instanceof CachedFont && style == ((CachedFont) other).style && faceName != null && faceName.equals(((CachedFont) other).faceName);
    }

    public void writeTo(EndianDataWriter out) throws IOException {
        out.writeNullableString(faceName);
        out.writeInt(style);
        out.writeInt(unitsPerEm);
        out.writeDouble(ascent);
        out.writeShort(descent);
        out.writeFloat(slant);
        out.writeFloat(weight2);
        out.writeInt(advances.size());
        for (Object e : advances.entrySet()) {
            out.writeInt(((Integer) ((Map.Entry) e).getKey()).intValue());
            out.writeFloat(((Float) ((Map.Entry) e).getValue()).floatValue());
        }
    }

    public void readFrom(DataReader in) throws IOException {
        faceName = in.readOptionalString();
        style = in.readInt();
        setMetrics(in.readInt(), in.readDouble(), in.readShort(), in.readFloat(), in.readFloat());
        advances.clear();
        for (int n = in.readInt(); n > 0; n--) {
            setAdvance(in.readInt(), in.readFloat());
        }
    }

    public void setMetrics(int unitsPerEm, double ascent, short descent, float slant, float weight2) {
        this.unitsPerEm = unitsPerEm;
        this.ascent = ascent;
        this.descent = descent;
        this.slant = slant;
        this.weight2 = weight2;
    }
}
