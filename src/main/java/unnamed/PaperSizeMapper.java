/*
 * Supplies records for its fixed list of paper type codes, building each one from the paper size
 * that Measure reports for the code.
 */
package unnamed;

public class PaperSizeMapper extends Graphics2
{
  /**
   * Only these codes are offered; createItem returns null for codes without a known paper size.
   */
  private static final short[] typeCodes = { 1, 5, 9, 7, 4, 8, 12, 13, 11, 93, 70, 88, 14, 6, 20, 37, 28, 27 };

  @Override
  protected GlyphEntry createItem(short code)
  {
    GlyphEntry record = null;
    Dimensions paperSize = Measure.getPaperSize(code);
    if (paperSize != null)
    {
      double width = paperSize.getWidthAt(0);
      double height = paperSize.getHeightAt(0);
      int widthPoints = (int)Math.round(width * 72.0D);
      int heightPoints = (int)Math.round(height * 72.0D);
      // A width of 8.5 gives Math.round(8.5 × 1200) = 10200 dots for the 1200 resolution passed
      // below.
      int widthDots = (int)Math.round(width * 1200.0D);
      int heightDots = (int)Math.round(height * 1200.0D);
      // The second rectangle repeats the first with the dot sizes swapped and the 200/216 pair
      // swapped.
      record = new GlyphEntry(code, null, 1200, makeRect(widthDots, heightDots, 200, 216), makeRect(heightDots, widthDots, 216, 200));
    }
    return record;
  }

  @Override
  protected short[] supportedIds()
  {
    return typeCodes;
  }
}
