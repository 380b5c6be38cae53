/*
 * A font embedded in the document, kept as its font record: its family name and aliases, units
 * per em and glyph advances. With no character map of its own, a character is its own glyph index.
 */
package unnamed;

import java.io.IOException;

public class EmbeddedFont3 implements PersistentFont {
    private SelectionState fontInfo;

    public EmbeddedFont3() {
        this.fontInfo = new SelectionState();
    }

    public EmbeddedFont3(SelectionState fontInfo) {
        this.fontInfo = fontInfo;
    }

    public SelectionState getFontInfo() {
        return fontInfo;
    }

    public String describe() {
        return getClass().getName();
    }

    public void writeTo(EndianDataWriter out) throws IOException {
        FontMetrics m = fontInfo.getMetrics();
        out.writeInt(fontInfo.getIndex());
        out.writeNullableString(m.familyName);
        out.writeInt(m.unitsPerEm);
        out.writeInt(m.numGlyphs);
        out.writeFloatArray(m.glyphWidths);
    }

    public void readFrom(DataReader in) throws IOException {
        FontMetrics m = fontInfo.getMetrics();
        fontInfo.setIndex(in.readInt());
        m.familyName = in.readOptionalString();
        m.unitsPerEm = in.readInt();
        m.numGlyphs = in.readInt();
        m.glyphWidths = in.readFloatArray();
    }

    public boolean matches(Object other) {
        if (!(other instanceof EmbeddedFont3)) {
            return false;
        }
        SelectionState o = ((EmbeddedFont3) other).fontInfo;
        String name = fontInfo.getMetrics().familyName;
        return o.getIndex() == fontInfo.getIndex() && (name == null ? o.getMetrics().familyName == null : name.equals(o.getMetrics().familyName));
    }

    public boolean hasGlyph(char ch, String name) {
        if (name != null && name.equalsIgnoreCase(fontInfo.getMetrics().familyName)) {
            return isGlyphSupported(ch);
        }
        String[] aliases = fontInfo.getAliases();
        if (aliases != null) {
            for (String alias : aliases) {
                if (alias.equalsIgnoreCase(name)) {
                    return isGlyphSupported(ch);
                }
            }
        }
        return false;
    }

    public boolean isGlyphSupported(char ch) {
        return ch != 0 && ch < fontInfo.getMetrics().numGlyphs;
    }

    public short getWeight() {
        return (short) fontInfo.getMetrics().unitsPerEm;
    }

    public float getAdvance(char ch) {
        float[] widths = fontInfo.getMetrics().glyphWidths;
        return widths != null && ch < widths.length ? widths[ch] : 0.0F;
    }

    public CodeMap getMetrics() {
        return null;
    }

    public short[] getGlyphIndices() {
        return null;
    }

    public int getGlyphCount() {
        return fontInfo.getMetrics().numGlyphs;
    }

    public boolean isEmbedded() {
        return true;
    }
}
