/*
 * A system font chosen by face name and style, with the metrics that text is measured with: advances per character, ascent and descent, units per em, slant and weight.
 */
package unnamed;

import java.util.HashMap;

public class CachedFont {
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

    public void setMetrics(int unitsPerEm, double ascent, short descent, float slant, float weight2) {
        this.unitsPerEm = unitsPerEm;
        this.ascent = ascent;
        this.descent = descent;
        this.slant = slant;
        this.weight2 = weight2;
    }
}
