/*
 * Places a drawing shape during layout by filling its FloatingBox from another processor's shape
 * and the current section cursor. merge first sets margins and wrap flags. It then either computes
 * a floating position or lays the box out inline, and copies the result back to the shape. Next it
 * scales any wrap polygon into page space and adjusts for quarter turns, and it finishes by
 * resetting the shape's bounds and geometry. apply and markDirty only act on the shape.
 */
package unnamed;

public class LayoutHandler extends ProcessorBase
{

  FloatingBox layoutBox;

  public LayoutHandler(DrawingShape drawingshape)
  {
    target = drawingshape;
  }

  public void markDirty()
  {
    target.needsOriginAdjust = true;
  }

  @Override
  public void apply(Vector22 vector, Vector22 vector1, DocumentContext documentcontext)
  {
    target.moveBy(vector, vector1, documentcontext);
  }

  @Override
  public void merge(ProcessorBase processorbase, DocumentContext documentcontext)
    throws LayoutException
  {
    // layoutBox must be set before merge is called, or this line throws NullPointerException. The
    // four margins come from the other processor's shape.
    layoutBox.leftMargin = processorbase.target.outlineDash;
    layoutBox.rightMargin = processorbase.target.outlineMiter;
    layoutBox.topMargin = processorbase.target.outlineCap;
    layoutBox.bottomMargin = processorbase.target.outlineStyle;
    if (layoutBox.wrapType == 4 || layoutBox.wrapType == 5)
    {
      layoutBox.topMargin = 0;
      layoutBox.bottomMargin = 0;
    }
    layoutBox.updateWrapEnabled();
    layoutBox.applyWrapFlags();
    // Anchor point is the section cursor, with y lowered by prevMaxDescender.
    Vector22 vector22 = new Vector22(documentcontext.section.cursorX, documentcontext.section.cursorY + documentcontext.prevMaxDescender);
    if (layoutBox.getWrapType() != WrapMode2.INLINE)
    {
      if (processorbase.target.hPosition == 0 && processorbase.target.cropRight == 3)
      {
        layoutBox.hRelativeTo = 3;
      }
      if (processorbase.target.cropBottom == 0 && processorbase.target.adjustFlagA == 3)
      {
        layoutBox.vRelativeTo = 3;
      }
      Vector22 vector22_1 = layoutBox.computeBoxPosition(vector22, documentcontext, processorbase.target);
      layoutBox.position = vector22_1;
    } else
    {
      documentcontext.processInlineObject(layoutBox);
      layoutBox.offsetX = documentcontext.section.cursorX;
      layoutBox.offsetY = documentcontext.section.cursorY;
      layoutBox.scale = documentcontext.prevMaxDescender;
    }
    processorbase.target.position.x = layoutBox.position.x;
    processorbase.target.position.y = layoutBox.position.y;
    // offset gets its own copy, so the quarter-turn adjustment below changes offset without
    // touching position.
    processorbase.target.offset = (Vector22)processorbase.target.position.copyAsObject();
    int i = documentcontext.section.layoutIndex;
    if (processorbase.target.wrapPointXs != null)
    {
      layoutBox.wrapThrough = true;
      layoutBox.wrapXs = new float[processorbase.target.wrapPointXs.length];
      layoutBox.wrapYs = new float[processorbase.target.wrapPointYs.length];
      double d;
      double d1;
      // Wrap points are scaled from their bounds, or from a 21600-unit space when none are given.
      if (processorbase.target.wrapBounds != null)
      {
        d = processorbase.target.wrapBounds.right - processorbase.target.wrapBounds.left;
        d1 = processorbase.target.wrapBounds.bottom - processorbase.target.wrapBounds.top;
      } else
      {
        d1 = d = 21600D;
      }
      for (int j = 0; j < processorbase.target.wrapPointXs.length; j++)
      {
        // Example with no wrap bounds: a point at x 10800 in a box 200 wide lands at position.x +
        // 10800 * 200 / 21600 = position.x + 100. The y value is scaled the same way, using
        // computeBottom(i) - computeTopOffset(i).
        layoutBox.wrapXs[j] = (float)(layoutBox.position.x + processorbase.target.wrapPointXs[j] * layoutBox.width() / d);
        layoutBox.wrapYs[j] = (float)(layoutBox.position.y + processorbase.target.wrapPointYs[j] * (layoutBox.computeBottom(i) - layoutBox.computeTopOffset(i)) / d1);
        if (!documentcontext.measureOnly && target.isQuarterTurned())
        {
          Vector22 vector22_2 = new Vector22(layoutBox.wrapXs[j], layoutBox.wrapYs[j]);
          // The rotation's low 16 bits are shifted away before the point is turned about the
          // shape's edges for index i.
          Vector22 vector22_3 = target.rotatePoint(target.getRotation(i) >> 16, target.getLeft(i), target.getTop(i), target.getRight(i), target.getBottom(i), vector22_2, documentcontext);
          layoutBox.wrapXs[j] = (float)vector22_3.x;
          layoutBox.wrapYs[j] = (float)vector22_3.y;
        }
      }

    }
    if (!documentcontext.measureOnly && target.isQuarterTurned())
    {
      Vector22 vector22_4 = target.getCenterPoint(false);
      // The top-left is taken half the height and half the width from the centre, with the two
      // extents swapped because the shape is quarter-turned. layoutBox.position then receives a
      // copy of that point.
      processorbase.target.offset.x = vector22_4.x - target.height() / 2;
      processorbase.target.offset.y = vector22_4.y - target.width() / 2;
      layoutBox.position = (Vector22)processorbase.target.offset.copyAsObject();
    }
    // Bounds are reset from the shape's edges for index i first; the scale factors then return to
    // 1 and the geometry is reloaded.
    target.setBounds(documentcontext.measureOnly, target.getLeft(i), target.getTop(i), target.getRight(i), target.getBottom(i));
    processorbase.target.scaleXFactor = 1.0D;
    processorbase.target.scaleYFactor = 1.0D;
    target.reloadGeometry();
  }
}
