package unnamed;

import java.util.HashMap;

//SummaryString:GlyphCache is a simple cache for glyphs
/**GlyphCache is a simple cache for glyphs
 */
class GlyphCache extends HashMap
{
  private static final long serialVersionUID=7146493245084872223L;

  /**Returns a glyph given its character code. This method looks for the
     glyph in the cache; if the glyph is not found, it is created from the
     given font, stored and returned.
   */
  public final GlyphPathBuilder getGlyph(final PathFont font,final char charCode)
  {
    GlyphPathBuilder ThisGlyph;

    // The font is used only on a miss; a later call with a different font returns the glyph built
    // from the first one.
    if (containsKey(charCode))
        ThisGlyph = (GlyphPathBuilder)get(charCode);
    else{
        ThisGlyph = new GlyphPathBuilder(font,charCode);
        put(charCode,ThisGlyph);
    }

    return ThisGlyph;
  }

}
