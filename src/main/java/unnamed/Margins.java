/*
 * The box of a table row's cell and its grid, drawn through the painter (writer) of a
 * DocumentContext. paint first records the painter's saved scale and fills unset borders of the
 * border block from its neighbours. It then draws the borders of the box from this object's
 * origin, width, height, borders and indents, and, inside a saved graphics state, the horizontal
 * lines from stored point pairs and the vertical lines from stored start points. Finally it
 * restores the saved scale.
 */
package unnamed;

import java.util.Vector;

public class Margins
{
  public double x;
  public double y;
  public double blockWidth;
  public double height;
  public Vector horizontalLines;
  public Vector verticalLines;

  public void paint(DocumentContext context, int gridColumnCount, int gridRowCount, LayoutBlock borderBlock) throws ParseException
  {
    // Recorded here and written back at the end, so whatever the grid calls leave in savedScaleX
    // and savedScaleY is replaced by the values from before the call.
    double scaleX = context.writer.savedScaleX;
    double scaleY = context.writer.savedScaleY;

    // All three indents are passed as -1 when there is no border block.
    int internalLeading = -1;
    int externalTrailing = -1;
    int extraLeading = -1;

    BorderSegment[] borders = null;
    if (borderBlock != null)
    {
      borders = borderBlock.borders;

      // An unset border takes the matching border of the neighbouring block
      if (borders[0] != null && borders[0].type <= 0
              && borderBlock.frameType != 3 && borderBlock.above != null)
      {
        // An entry counts as unset when its type is zero or less; a null entry stays null. The
        // substitution writes into the block's own borders array, so the block keeps the borrowed
        // borders after this call. frameType 3 blocks this substitution, and frameType 2 blocks
        // the next one.
        borders[0] = borderBlock.above.borders[2];
      }

      if (borders[1] != null && borders[1].type <= 0
              && borderBlock.frameType != 2 && borderBlock.left != null)
      {
        borders[1] = borderBlock.left.borders[3];
      }

      internalLeading = borderBlock.leadingIndent;
      externalTrailing = borderBlock.trailingIndent;
      extraLeading = borderBlock.extraIndent;
    }

    try {
      context.writer.drawBorders(x, y, blockWidth, height,
              borders, internalLeading, externalTrailing, extraLeading);
    } catch (ParseException2 e) {
      throw new ParseException(e.getMessage(), e);
    }

    context.writer.gsave();

    Point start;
    Point end;
    // horizontalLines holds start and end points in pairs, so line i uses elements 2i and 2i+1.
    // With 4 columns, three lines read elements 0 to 5; a count of 0 or 1 draws no lines.
    for (int i = 0; i < gridColumnCount - 1; ++i)
    {
      start = (Point)horizontalLines.elementAt(i * 2);
      end = (Point)horizontalLines.elementAt(i * 2 + 1);
      context.writer.drawLine(start, end, false);
    }

    context.writer.comment("Vertical lines");

    // One Point is reused for every vertical line's end. Each line keeps its start x and ends
    // height further in y: a start of (10, 20) with a height of 5 ends at (10, 25).
    Point yLimits = new Point(0, 0);

    for (int i = 0; i < gridRowCount; ++i)
    {
      start = (Point)verticalLines.elementAt(i);
      yLimits.x = start.x;
      yLimits.y = start.y + height;
      context.writer.drawLine(start, yLimits, false);
    }

    // The grid is closed before the scale is restored.
    context.writer.grestore();

    context.writer.savedScaleX = scaleX;
    context.writer.savedScaleY = scaleY;
  }
}
