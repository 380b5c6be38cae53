/*
 * Wraps a glyph text run whose character widths come from a per-character map in the font spec,
 * falling back to the spec's font size for characters with no entry. One constructor builds its
 * char map by combining the spec's hints and children, and uses the spec transform as the base
 * matrix. The other constructor loads a font by file name through loadFont.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CharWidthFont extends GlyphTextRun
{
    private Map charWidths;

    private float defaultWidth;

    public CharWidthFont(PclXlDriver pe, FontSpec spec)
    {
        super(pe, spec, SingletonHolder.getInstance().combine(spec.hints, spec.children));
        baseMatrix = spec.transform;
        charWidths = spec.properties;
        defaultWidth = spec.fontSize;
    }

    public CharWidthFont(PclXlDriver pe, FontSpec spec, String fontName)
    {
        super(pe, spec, loadFont(spec, fontName));
        charWidths = spec.properties;
        defaultWidth = spec.fontSize;
    }

    private static CharMap loadFont(FontSpec spec, String fontName)
    {
        CharMap result = null;
        HashMap glyphNames;
        int[] fTable;

        // Decoration 3 reads a full glyph mapping. Decoration 1 reads a subset mapping limited to
        // the font table's glyph names, or none if the CFF data is invalid, and also passes the
        // table's char codes.
        if (spec.decoration == 3) {
            glyphNames = new CffFont(
                spec.glyphMap).readMapping();
            fTable = null;
        } else if (spec.decoration == 1) {
            CffFont glyphMapper = new CffFont(
                spec.glyphMap);
            glyphNames = glyphMapper.isValid() ? glyphMapper
                .readSubsetMapping(spec.fontTable.glyphNames) : null;
            fTable = spec.fontTable.charCodes;
        } else {
            fTable = null;
            glyphNames = null;
        }

        // Any failure while creating the font is logged and null is returned, so the superclass
        // receives a null char map.
        try {
            result = SingletonHolder.getInstance().createFont(FileUris.stripFileScheme(fontName), spec.decoration, fTable,
                glyphNames);
        } catch (Exception e) {
            Log.logThrowable(e);
        }
        return result;
    }

    @Override
    public float getWidth(char ch)
    {
        if (charWidths != null) {
            // The key is the char's unsigned 16-bit code boxed as an Integer, so the map must be
            // keyed by Integer for lookups to hit.
            Float f = (Float)charWidths.get(ch & 0xffff);
            if (f != null) {
                return f.floatValue();
            }
        }
        return defaultWidth;
    }

}
