/*
 * Wraps a font description for the EffectShape layer: the constructor passes the font and its
 * extracted font info to the base class and records a file-scheme name and a numeric type code.
 * The three metric overrides choose a formula by the font's runtime class, handling Type3FontData,
 * FontData and CachedFont themselves and deferring to the base class for any other font.
 */
package unnamed;

/**A class that adapts the font data class hierarchy
   to use the EffectShape class hierarchy. Provides access to
   font metrics
 */
public class FontAdapter extends EffectShape
{
  public FontAdapter(final GraphicsWriter writer,final FontSpec3 spec,final FontInfo fontInfo,final SkewSettings cmap)
  {
    super(writer,spec.font,fontInfo,extractFont(spec.font),cmap);
    name=FileUris.addFileScheme(spec.path);
    // Type codes are 0 for EmbeddedFont3, 1 for FontData, 2 for Type3FontData, 3 for CachedFont
    // and 4 for LazyFontReference; an unmatched font is only logged and type is not assigned here.
    if (spec.font instanceof EmbeddedFont3)
      type=0;
    else
      if (spec.font instanceof FontData)
        type=1;
      else
        if (spec.font instanceof CachedFont)
          type=3;
        else
          if (spec.font instanceof Type3FontData)
            type=2;
          else
            if (spec.font instanceof LazyFontReference)
              type=4;
            else
              Logger2.logInfo("Unknown font type found");
  }

  /**
   * Returns font info only for EmbeddedFont3 and LazyFontReference; any other font gives null,
   * which is what the base constructor then receives.
   */
  private final static SelectionState extractFont(final FontFace face)
  {
    if (face instanceof EmbeddedFont3)
      return ((EmbeddedFont3)face).getFontInfo();
    else
      if (face instanceof LazyFontReference)
        return ((LazyFontReference)face).getFontInfo();
      else
    return null;
  }

  /**Gets the width of a character
   */
  @Override
  public float measureWidth(final char charCode,final float size)
  {
    final FontFace font = baseFont;
    float floatWidth;

    if (font instanceof Type3FontData){
        // The Type3 default width is truncated to an int, so 12.7 becomes 12, and the size
        // argument is ignored on this path.
        final int Width = (int)((Type3FontData)font).getDefaultWidth().width;
        floatWidth = Width;
    }
    else
      if (font instanceof FontData){
        final float pixelWidth = ((FontData)font).getAdvance(charCode);
        // FontData advances are scaled with a fixed 72 and 1, while the CachedFont branch below
        // uses the horizontal DPI and the value from getWeight.
        floatWidth = scaleMetric(pixelWidth, 72.0f, 1.0f);
      }
      else
        if (font instanceof CachedFont){
          final float pixelWidth = ((CachedFont)font).getAdvance(charCode);
          final short unitsPerEm =
          font.getWeight();
          floatWidth = scaleMetric(pixelWidth, getHorizontalDpi(),unitsPerEm);
        }
      else
          floatWidth=super.measureWidth(charCode, size);

    return floatWidth;
  }

  /**Gets the descent of the font
	 */
  @Override
  public float getBoxHeight()
  {
    final FontFace font = baseFont;
    float floatHeight;

    if (font instanceof Type3FontData)
      floatHeight = 0;
    else
    if (font instanceof FontData){
        final float pixelHeight = ((FontData)font).getDescent();
        // The FontData descent is negated after scaling; the CachedFont descent below is not.
        final float MatrixFontSize = -scaleMetric(pixelHeight, 72.0f, 1.0f);
        floatHeight = MatrixFontSize;
    }
    else
      if (font instanceof CachedFont){
        final short pixelHeight = ((CachedFont)font).getDescent();
        final short unitsPerEm = font.getWeight();
        final float MatrixFontSize = scaleMetric(pixelHeight, getVerticalDpi(), unitsPerEm);
        floatHeight = MatrixFontSize;
      }
      else
        floatHeight = super.getBoxHeight();
    return floatHeight;
  }

  /**Gets the ascent of the font
   */
  @Override
  public float getBoxWidth()
  {
    final FontFace font = baseFont;
    float floatWidth;

    // Type3 fonts report the height of their default width box here and a descent of zero in
    // getBoxHeight.
    if (font instanceof Type3FontData)
      floatWidth = ((Type3FontData)font).getDefaultWidth().height;
    else
        if (font instanceof FontData){
          final float pixelHeight = ((FontData)font).getAscent();
          final float MatrixFontSize = scaleMetric(pixelHeight,72.0f,1.0f);
          floatWidth = MatrixFontSize;
      }
      else
        if (font instanceof CachedFont){
          final float pixelHeight = (float) ((CachedFont)font).getAscent();
          final short unitsPerEm =font.getWeight();
          final float MatrixFontSize = scaleMetric(pixelHeight, getVerticalDpi(), unitsPerEm);
          floatWidth = MatrixFontSize;
        }
        else
          floatWidth = super.getBoxWidth();
    
    return floatWidth;
  }

}
