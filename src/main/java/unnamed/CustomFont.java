/*
 * Builds a TextRunDrawer in one of two ways. The first constructor derives the glyph source from
 * the font's own data merged through DEFAULT_ENCODING. The second loads it from a file. Advance
 * widths come from a per-character map, with a default width as fallback.
 */
package unnamed;

import java.util.Map;

public class CustomFont extends TextRunDrawer
{

    public CustomFont(PclXlDriver pclxldriver, FontInfo fontinfo)
    {
        super(pclxldriver, fontinfo, DEFAULT_ENCODING.merge(fontinfo.variations, fontinfo.featureList));
        // Only this constructor sets matrix; the file-based one leaves it as the superclass set
        // it.
        matrix = fontinfo.glyphTable;
        charWidths = fontinfo.extras;
        defaultWidth = fontinfo.lineGap;
    }

    public CustomFont(PclXlDriver pclxldriver, FontInfo fontinfo, String fileName)
    {
        super(pclxldriver, fontinfo, loadFont(fontinfo, fileName));
        charWidths = fontinfo.extras;
        defaultWidth = fontinfo.lineGap;
    }

    /**
     * Variant 3 reads every glyph name from the font cache. Variant 1 reads names only when the
     * font is a subset and also passes the source offsets as load indices. Any other variant
     * passes null for both.
     */
    private static PathFont loadFont(FontInfo fontinfo, String fileName)
    {
        PathFont result = null;
        int loadIndices[] = null;
        Map glyphNames = null;
        if(fontinfo.variant == 3)
        {
            CffFont cff = new CffFont(fontinfo.cacheKey);
            glyphNames = cff.readGlyphNames();
        } else
        if(fontinfo.variant == 1)
        {
            CffFont cff = new CffFont(fontinfo.cacheKey);
            glyphNames = cff.isSubset() ? cff.readSubsetGlyphNames(fontinfo.sourceRef.chunks) : null;
            loadIndices = fontinfo.sourceRef.offsets;
        }
        try
        {
            result = DEFAULT_ENCODING.openStreamAt(FileUris.stripFileScheme(fileName), 0, fontinfo.variant, loadIndices, glyphNames);
        }
        catch(Exception e)
        {
            // On failure the exception is logged and null is returned, so the superclass
            // constructor receives null.
            Logger2.logException(e);
        }
        return result;
    }

    @Override
    public float getAdvance(char ch)
    {
        if(charWidths != null)
        {
            // The key is the char's code boxed as an Integer, so the map must be keyed by Integer
            // and hold Float values. A missing entry, or a null map, falls back to defaultWidth.
            Float width = (Float) charWidths.get(0xffff & ch);
            if(width != null)
                return width.floatValue();
        }
        return defaultWidth;
    }

    private Map charWidths;
    private float defaultWidth;
}
