/*
 * How text flows around a floating box while a page is laid out: inline with the text, above and
 * below it, around its square box or its tight outline (on both sides, one side, or the larger
 * side), through it, or not at all when the box sits behind or in front of the text. UNKNOWN
 * until the box's wrap settings are read.
 */
package unnamed;

import java.util.Vector;

public enum WrapMode2 {
    UNKNOWN,
    INLINE,
    TOPBOTTOM,
    SQUARE_WRAPBOTH,
    SQUARE_WRAPLEFT,
    SQUARE_WRAPRIGHT,
    SQUARE_WRAPLARGEST,
    TIGHT_WRAPBOTH,
    TIGHT_WRAPLEFT,
    TIGHT_WRAPRIGHT,
    TIGHT_WRAPLARGEST,
    THROUGH,
    THROUGH_WRAPBOTH,
    THROUGH_WRAPLEFT,
    THROUGH_WRAPRIGHT,
    BEHINDTEXT,
    INFRONTOFTEXT;

    /** Whether text flows around the box: every style but inline, behind, in front and unknown. */
    public boolean wraps() {
        return this != UNKNOWN && this != INLINE && this != BEHINDTEXT && this != INFRONTOFTEXT;
    }

    /** Text flows on the left of the box only, so nothing resumes to its right. */
    boolean leftOnly() {
        return this == SQUARE_WRAPLEFT || this == TIGHT_WRAPLEFT || this == THROUGH_WRAPLEFT;
    }

    /**
     * The x at which a line resumes beside a box at x with the given width and right margin: after
     * the outline's rightmost crossing (maxWrapX) for tight and through wrapping that follow the
     * outline, else after the box; the right edge of the text when text stays on the box's left;
     * the left edge when text does not wrap; -1 for top-and-bottom.
     */
    public double computeWrapX(DocumentContext context, double x, int width, int rightMargin, boolean outline, double maxWrapX) {
        if (this == TOPBOTTOM)
            return -1;
        if (!wraps())
            return context.section.getLeftEdge(context);
        if (leftOnly())
            return context.section.getRightEdge(context);
        boolean followsOutline = this.ordinal() >= TIGHT_WRAPBOTH.ordinal() && this.ordinal() <= THROUGH_WRAPRIGHT.ordinal();
        if (outline && followsOutline && maxWrapX > 0)
            return maxWrapX + rightMargin;
        return x + width + rightMargin;
    }

    /** Whether a line at x runs into a box spanning left to right; never for a box text ignores. */
    public boolean overlaps(double x, double left, double right) {
        return wraps() && x >= left && x <= right;
    }

    /** The y below which text is free of a box at y with the given height and bottom margin. */
    public double computeWrapBottom(DocumentContext context, double y, double height, int bottomMargin) {
        return wraps() ? y + height + bottomMargin : y;
    }

    /**
     * Registers a floating box with the layout context: a box behind the text is painted before
     * it, any other box that is not inline after it.
     */
    public void apply(DocumentContext context, FloatingBox box) {
        if (this == BEHINDTEXT)
            context.getBeforeList().addElement(new PageElementAdapter(box));
        else if (this != INLINE)
            context.getAfterList().addElement(new PageElementAdapter(box));
    }

    /** Registers a drawing that is not inline with the context's drawings. */
    public void apply(DocumentContext context, Drawing drawing) {
        if (this == INLINE)
            return;
        if (context.drawings == null)
            context.drawings = new Vector();
        context.drawings.addElement(new DrawingRef(drawing));
    }
}
