/*
 * PostScript glyph names for Unicode code points: the printable ASCII characters get their
 * standard names (Painter.standardGlyphNames, whose entries 3 to 97 are U+0020 to U+007E), code 0
 * is .notdef, and every other character is named uniXXXX after its code.
 */
package unnamed;

public class GlyphNames {

    private GlyphNames() {}

    public static String nameOf(int code) {
        if (code == 0) {
            return Painter.standardGlyphNames[0];
        }
        if (code >= 0x20 && code <= 0x7e) {
            return Painter.standardGlyphNames[code - 0x20 + 3];
        }
        return String.format("uni%04X", code);
    }

    public static String getName(int code) {
        return nameOf(code);
    }
}
