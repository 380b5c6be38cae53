/*
 * The glyphs of the printer's own PostScript fonts, for the older PostScript writers: findGlyph
 * gives a character's glyph name in the named font's character set (the Symbol and ZapfDingbats
 * sets for those fonts, the Latin sets of the standard encodings for the text fonts and the
 * multiple-master font "MM"), null when the font has none; substitute gives a plainer character
 * that stands in for one that a font lacks (the letter without its accent, ASCII punctuation for
 * typographic dashes and quotes), or the character itself.
 */
package unnamed;

import java.text.Normalizer;

public class GlyphLookup extends CharEntityTable {

    private static final GlyphLookup table = new GlyphLookup();
    /** The glyph names of each encoding by byte, split from the table's name vectors on first use. */
    private static String[][] names;

    public static String findGlyph(String fontName, char ch) {
        String set = fontName.startsWith("Symbol") ? "SymbolEnc"
                : fontName.startsWith("ZapfDingbats") ? "DingbatsEnc" : null;
        CharEntity entity = table.getEntry(ch);
        if (entity == null)
            return null;
        String[] shortNames = getShortNames();
        for (int i = 0; i < entity.entries.length; i++) {
            TypedBytes mapping = entity.entries[i];
            for (int j = 0; j < mapping.data.length; j++) {
                String encoding = shortNames[mapping.data[j]];
                boolean symbolic = encoding.equals("SymbolEnc") || encoding.equals("DingbatsEnc");
                if (set == null ? !symbolic : encoding.equals(set))
                    return glyphNames(mapping.data[j])[mapping.type & 0xff];
            }
        }
        return null;
    }

    public static char substitute(char ch) {
        if (ch >= '\u2010' && ch <= '\u2015')
            return '-';
        if (ch >= '\u2018' && ch <= '\u201b')
            return '\'';
        if (ch >= '\u201c' && ch <= '\u201f')
            return '"';
        String decomposed = Normalizer.normalize(String.valueOf(ch), Normalizer.Form.NFKD);
        return decomposed.length() > 0 && decomposed.charAt(0) < 0x80 ? decomposed.charAt(0) : ch;
    }

    private static synchronized String[] glyphNames(int encoding) {
        if (names == null) {
            names = new String[getShortNames().length][];
            for (int i = 0; i < names.length; i++)
                names[i] = getByteName((byte) i).replace("/", "").split(" ");
        }
        return names[encoding];
    }
}
