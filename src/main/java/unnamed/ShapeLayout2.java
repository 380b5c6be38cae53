/*
 * Places a shape during layout. It copies margins from a parent handler onto its Drawing, chooses
 * a position and writes that position back into the parent's store. Wrapping shapes get their
 * position from computePosition; inline ones are placed at the pen by the layout context. A wrap
 * polygon in the store is scaled into layout coordinates, and for vertically rotated shapes
 * outside measuring it is also rotated around the shape. box must be set before merge runs, or the
 * first margin assignment throws a NullPointerException.
 */
package unnamed;

/**
 * Handles layout calculations for a shape element.
 */
public class ShapeLayout2 extends AbstractSlotHandler {

    /** The drawing that holds the layout of the shape. */
    Drawing box;

    /** The text frame of the shape while its text flows; PageBreak reads its geometry. */
    TextFlowLayout shape;

    public ShapeLayout2(Shape shape) {
        // store is inherited; it is the shape whose position, bounds and path merge updates.
        this.store = shape;
    }

    /**
     * Marks the shape's margins as pending.
     */
    public void setDirty() {
        this.store.marginPending = true;
    }

    @Override
    public void process(Point organizerPt, Point layoutPt, DocumentContext pisCtx) {
        // Delegates to the shape, which moves itself from the organizer point to the layout point.
        this.store.shiftPosition(organizerPt, layoutPt, pisCtx);
    }

    @Override
    public void merge(AbstractSlotHandler omp, DocumentContext aligner) throws ParseException2 {

        // Set our margins from the parent
        box.leftMargin = omp.store.marginLeft;
        box.rightMargin = omp.store.marginRight;
        box.topMargin = omp.store.marginTop;
        box.bottomMargin = omp.store.marginBottom;

        // wrap types 4 and 5 take no top or bottom margin
        if (box.wrapType == 4 || box.wrapType == 5) {
            box.topMargin = 0;
            box.bottomMargin = 0;
        }

        // The flags are recomputed after the margins change and before the wrap style is read
        // below.
        box.updateLayoutFlags();
        box.updateWrapFromFlags();

        // The candidate sits one line spacing below the pen: pen (100, 200) with spacing 14 gives
        // (100, 214).
        Point modelPos = new Point(aligner.section.cursorX, aligner.section.cursorY + aligner.prevMaxDescender);

        // A wrapping shape gets a computed position; an inline shape
        // uses the current pen position.
        Point position;
        if (box.getWrapStyle() != WrapMode2.INLINE) {
            if (omp.store.adjust2 == 0 && omp.store.adjust3 == 3) {
                box.hRelativeTo = 3;
            }
            if (omp.store.adjust4 == 0 && omp.store.adjust5 == 3) {
                box.vRelativeTo = 3;
            }
            position = box.computePosition(modelPos, aligner, omp.store);

            box.position = position;
        }
        else {
            // Inline shapes take the pen position, and also record the pen and
            // spacing as hints.
            box.position = new Point(aligner.section.cursorX, aligner.section.cursorY);

            box.posXHint = aligner.section.cursorX;
            box.posYHint = aligner.section.cursorY;

            box.spacing = aligner.prevMaxDescender;
        }

        // Both branches leave box.position set, and it is copied into the parent store here.
        omp.store.position.x = box.position.x;
        omp.store.position.y = box.position.y;

        omp.store.textOffset = (Point) omp.store.position.copyPoint();

        int level = aligner.section.layoutIndex;

        // Scale the wrap polygon, if any, into layout coordinates.
        if (omp.store.intTable != null) {
            box.tightWrap = true;
            box.wrapXs = new float[omp.store.intTable.length];
            box.wrapYs = new float[omp.store.indexTable.length];

            // get the coordinate scaling values
            double xScale = 21600;
            double yScale = 21600;
            if (omp.store.path != null) {
                xScale = omp.store.path.width();
                yScale = omp.store.path.height();
            }

            for (int i=0; i<omp.store.intTable.length; i++) {
                // X scales against the box width and Y against the height between the top and
                // bottom offsets at the cursor's level. With xScale 21600, width 200 and a value
                // of 5400, x is position.x + 50.
                box.wrapXs[i] = (float) (box.position.x + omp.store.intTable[i] * box.width()/xScale);
                box.wrapYs[i] = (float) (box.position.y + omp.store.indexTable[i] * (box.getBottomOffset(level) - box.getTopOffset(level))/yScale);

                // Rotation uses the high 16 bits of the adjusted rotation and is skipped during
                // measuring passes.
                if (!aligner.measureOnly && this.store.isVerticalRotated()) {
                    Point p = new Point(box.wrapXs[i], box.wrapYs[i]);
                    Point pt = store.rotatePointAround(store.getRotationAdjusted(level) >> 16,
                            store.getAdjustedLeft(level), store.getAdjustedTop(level),
                            store.getAdjustedRight(level), store.getAdjustedBottom(level), p, aligner);
                    box.wrapXs[i] = (float) pt.x;
                    box.wrapYs[i] = (float) pt.y;
                }
            }
        }

        // The text offset is moved back from the anchor by half the height in x and half the width
        // in y, and box then takes it as its position. For example, anchor (300, 400) with width
        // 100 and height 60 gives (270, 350).
        if (!aligner.measureOnly && this.store.isVerticalRotated()) {

            Point topLeftCorner = this.store.getAnchorPoint(false);
            omp.store.textOffset.x = topLeftCorner.x - this.store.height()/2;
            omp.store.textOffset.y = topLeftCorner.y - this.store.width()/2;

            // Set position
            box.position = (Point) omp.store.textOffset.copyPoint();
        }
        // Adjust the shape's bounds based on its position
        this.store.setBoundsFromRect(aligner.measureOnly, this.store.getAdjustedLeft(level), this.store.getAdjustedTop(level),
                this.store.getAdjustedRight(level), this.store.getAdjustedBottom(level));

        // reset scaling
        omp.store.scaleXFactor = 1.0;
        // The scale factors go back to 1 after every merge, so the next pass starts unscaled.
        omp.store.scaleYFactor = 1.0;

        this.store.resetPath();
    }

}
