/*
 * Drives a font from a width table and a format 4 character map. The constructor copies the
 * metrics into fields, and getAdvance maps a character through the map to its width. setLabel
 * initialises the font under its cache key and writes each glyph of a string at most once per
 * glyph id.
 */
package unnamed;

import java.io.IOException;

public class WidthTableFont
  extends TextRunDrawer
{
  private final int weight;
  private final FormatFourCmap cmap;
  private final short[] widths;
  private final short unitsPerEm;
  
  public WidthTableFont(PclXlDriver paramPclXlDriver, FontInfo paramFontInfo)
  {
    // A path font that can't be opened is logged and passed on as null.
    super(paramPclXlDriver, paramFontInfo, loadPathFont(paramFontInfo));
    this.widths = paramFontInfo.metrics.getShortArray();
    this.unitsPerEm = paramFontInfo.metrics.readShort();
    // Both code bounds are cast to short, so larger values are truncated.
    this.minCode = ((short)paramFontInfo.metrics.getOffset());
    this.maxCode = ((short)paramFontInfo.metrics.getNameCount());
    this.weight = paramFontInfo.weight;
    this.cmap = new FormatFourCmap();
    CodeMap localCodeMap = paramFontInfo.metrics.getHeader();
    // doubledKind holds twice the segment count, as stored in the format 4 table.
    this.cmap.segCount = (localCodeMap.doubledKind / 2);
    this.cmap.startCode = localCodeMap.bufB;
    this.cmap.endCode = localCodeMap.bufA;
    this.cmap.idDelta = localCodeMap.bufC;
    this.cmap.idRangeOffset = localCodeMap.bufD;
    this.cmap.searchRange = localCodeMap.flagsA;
    this.cmap.entrySelector = localCodeMap.flagsB;
    this.cmap.rangeShift = localCodeMap.flagsC;
  }
  
  private void drawGlyph(String paramString, int paramInt, float paramFloat1, float paramFloat2)
  {
    try
    {
      if (!this.clipPath.isGlyphLoaded(paramInt))
      {
        // A glyph is marked loaded only after a successful write, so one whose write failed with
        // an IOException is tried again on a later call.
        this.glyphWriter.writeGlyph(paramString, paramInt, paramFloat1, paramFloat2);
        this.clipPath.markGlyphLoaded(paramInt);
      }
    }
    catch (IOException localIOException)
    {
      Logger2.logException(localIOException);
    }
  }
  
  private static PathFont loadPathFont(FontInfo paramFontInfo)
  {
    PathFont localPathFont = null;
    try
    {
      String str = FontDriver.getCacheDir() + paramFontInfo.styleName + ".ps";
      localPathFont = DEFAULT_ENCODING.openStream(str, paramFontInfo.variant, null, null);
    }
    catch (Exception localException)
    {
      Logger2.logException(localException);
    }
    return localPathFont;
  }
  
  @Override
  public boolean isGlyphSupported(char paramChar)
  {
    return charWidth(paramChar) != 0;
  }
  
  @Override
  public short getWeight()
  {
    // Returns the units per em, not the stored weight.
    return this.unitsPerEm;
  }
  
  @Override
  public float getAdvance(char paramChar)
  {
    int i = this.cmap.findCharIndex(paramChar);
    // An index past the end of the table is clamped to its last entry.
    if (i >= this.widths.length) {
      i = this.widths.length - 1;
    }
    return this.widths[i];
  }
  
  @Override
  public void setLabel(String paramString)
  {
    String str = getCacheKey();
    initFont(str);
    this.glyphWriter.onBegin();
    for (int i = 0; i < paramString.length(); i++)
    {
      char c = paramString.charAt(i);
      // The glyph id comes from charWidth, the advance is given in em units and the weight is
      // divided by 1000: an advance of 1024 at 2048 units per em gives 0.5, and a weight of 400
      // gives 0.4.
      drawGlyph(str, charWidth(c), getAdvance(c) / this.unitsPerEm, this.weight / 1000.0F);
    }
    this.glyphWriter.flushStream();
  }
}
