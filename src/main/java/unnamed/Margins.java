/*
 * Draws a grid through the renderer held by a DocumentContext. It first records the renderer's saved
 * scale and fills unset borders of the border block from its neighbours. It then sets the grid
 * layout from this object's origin, spacing, borders and indents, and draws the horizontal lines
 * from stored point pairs and the vertical lines from stored start points. Finally it restores the
 * saved scale.
 */
package unnamed;

import java.util.Vector;

public class Margins
{
  public double x;
  public double y;
  public double horizontalSpacing;
  public double verticalSpacing;
  public Vector horizontalLines;
  public Vector verticalLines;

  public void drawGrid(DocumentContext context, int gridColumnCount, int gridRowCount, LayoutBlock borderBlock) throws ParseException
  {
    // Recorded here and written back at the end, so whatever the grid calls leave in savedScaleX
    // and savedScaleY is replaced by the values from before the call.
    double scaleX = context.renderer.savedScaleX;
    double scaleY = context.renderer.savedScaleY;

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

    context.renderer.setGridLayout(x, y, horizontalSpacing, verticalSpacing,
            borders, internalLeading, externalTrailing, extraLeading);

    context.renderer.startGrid();

    Point start;
    Point end;
    // horizontalLines holds start and end points in pairs, so line i uses elements 2i and 2i+1.
    // With 4 columns, three lines read elements 0 to 5; a count of 0 or 1 draws no lines.
    for (int i = 0; i < gridColumnCount - 1; ++i)
    {
      start = (Point)horizontalLines.elementAt(i * 2);
      end = (Point)horizontalLines.elementAt(i * 2 + 1);
      context.renderer.drawLine(start, end, false);
    }

    context.renderer.comment("Vertical lines");

    // One Point is reused for every vertical line's end. Each line keeps its start x and ends
    // verticalSpacing further in y: a start of (10, 20) with a spacing of 5 ends at (10, 25).
    Point yLimits = new Point(0, 0);

    for (int i = 0; i < gridRowCount; ++i)
    {
      start = (Point)verticalLines.elementAt(i);
      yLimits.x = start.x;
      yLimits.y = start.y + verticalSpacing;
      context.renderer.drawLine(start, yLimits, false);
    }

    // The grid is closed before the scale is restored.
    context.renderer.endGrid();

    context.renderer.savedScaleX = scaleX;
    context.renderer.savedScaleY = scaleY;
  }
}
