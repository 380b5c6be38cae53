/*
 * Models a floating drawing on a laid-out page: it places the drawing from its anchor codes,
 * chooses a WrapMode2 from its wrap fields and content flags, and answers line layout's questions
 * about whether a text line at a given point runs into the drawing's box or wrap polygon.
 * computePosition turns the offsets and the content Shape's alignment codes into a point, and
 * drawShape then commits that point, shifts the wrap polygon by the same delta and passes both old
 * and new positions to the content. Width and height come from four stored offsets that the
 * getters remap through the compute*Edge helpers when passed 1. Those helpers, width() and
 * height() all read the context field, so it must be set before any of them runs.
 */
package unnamed;

import java.util.Vector;

/**
 * Floating drawing object: resolves its wrap style and anchored
 * position, and how the surrounding text flows around it.
 */
public class Drawing implements Renderer5 {

    /**
     * Padding around the box used by the collision tests: topMargin is subtracted from position.y,
     * bottomMargin is added below the box bottom, rightMargin after the right edge and leftMargin
     * before the left edge. The wrap-limit methods and the polygon test also offset their
     * intercepts by these values.
     */
    public int topMargin = 72;
    public int bottomMargin = 72;
    public int leftMargin = 184;
    public int rightMargin = 184;

    /**
     * Raw left offset; when the orientation flag is not 1, width() is relativeRight minus
     * relativeLeft, so the two must be set as a pair.
     */
    private int relativeLeft;

    private int relativeRight;

    /**
     * Raw vertical offsets; when the orientation flag is not 1, height() is bottomOffset minus
     * topOffset.
     */
    private int bottomOffset;
    private int topOffset;

    /**
     * Stays UNKNOWN until updateWrapStyle runs; updateWrapFromFlags may then override it from the
     * content's bit flags.
     */
    protected WrapMode2 wrapStyle = WrapMode2.UNKNOWN;

    /**
     * When true, relayout returns before writing the content.
     */
    public boolean skipLayout = false;

    /**
     * TextRun2 kind checked by hasValidAnchor: 0 and 1 are always valid, 4 only with ignoreWrap, and
     * 3 only while the paragraph origin matches the captured anchorPoint.
     */
    public int refType = 4;

    /**
     * Horizontal reference used when the shape's adjust2 is 0: 0 adds the left offset to the page
     * left margin, 1 uses the offset as an absolute x, 2 adds it to the paragraph origin x, and 3
     * adds it to the incoming x. It also selects the base in computeLeftEdge and computeRightEdge.
     */
    public int hRelativeTo;

    /**
     * Vertical counterpart of hRelativeTo, read when the shape's adjust4 is 0, with the top margin
     * and paragraph origin y as bases.
     */
    public int vRelativeTo;

    /**
     * Only consulted for wrapType 3, where it picks BEHINDTEXT over INFRONTOFTEXT.
     */
    public boolean behindText;

    public boolean lockAnchor;

    /**
     * Takes priority over wrapType: updateWrapStyle picks INLINE without looking at the wrap
     * codes.
     */
    public boolean inline;

    /**
     * Identity used by removeFromList to match a DrawingRef's source, and printed in the layout
     * log lines.
     */
    public int contentID;

    /**
     * width(), height(), getContentBounds, removeShape, updateWrapFromFlags and updateLayoutFlags
     * dereference content.store without a null check, so they need content set; relayout,
     * drawShape and syncLayerIndex skip a null content.
     */
    public AbstractSlotHandler content;

    /**
     * Holds -1 until syncLayerIndex copies content.store.index into it.
     */
    int layerIndex = -1;

    /**
     * Wrap code mapped by updateWrapStyle: 1 top-and-bottom, 2 square, 3 in front of or behind
     * text, 4 tight and 5 through. With tightWrap set, codes 4 and 5 switch the collision tests to
     * the wrap polygon.
     */
    public int wrapType;

    /**
     * Side code for wrap types 2, 4 and 5: 0 both, 1 left, 2 right, 3 largest; through wrapping
     * has no case 3, so that pair leaves the style UNKNOWN. A value of 2 also marks intercepts
     * right of the line start in crossesWrapBoundary.
     */
    public int wrapSide;

    public int wrapDistance;

    public boolean active;

    /**
     * Top-left corner of the placed box. A value of exactly (0,0) makes resolveCollision and
     * overlapsRegion report no collision.
     */
    public Point position = new Point(0, 0);

    int savedIndex = -1;

    /**
     * clearContent resets this to -1 together with dropping the content.
     */
    int lastIndex = -1;

    public float spacing;

    /**
     * When set, both collision tests call appliesTo, ignore its result and report no collision.
     */
    PageItem layoutWrap;

    boolean layoutDone = false;

    boolean useLayoutSize;

    boolean sizeFixed;

    /**
     * Reset to true by updateLayoutFlags before its bit test; computePosition clamps the position
     * into the column only while this is true.
     */
    boolean layoutInPage = true;

    /**
     * Combined with wrapType 4 or 5, this routes collision tests through crossesWrapBoundary and
     * makes getWrapBottom use one line height instead of the box height.
     */
    boolean tightWrap = false;

    /**
     * Bounds start at opposite extremes (MAX_VALUE and -1), so getBoundsWidth and getBoundsHeight
     * give a negative span until both are updated.
     */
    Point minBounds = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);

    Point maxBounds = new Point(- 1, - 1);

    /**
     * Makes refType 4 count as a valid anchor in hasValidAnchor.
     */
    public boolean ignoreWrap = false;

    BorderStyle textFlow;

    /**
     * Largest x intercept found by the last crossesWrapBoundary call, reset to 0 at its start;
     * getWrapLeft passes it to the wrap style.
     */
    double wrapEdge;

    public boolean visible = false;

    public double posXHint;

    // Outline polygon used for tight and through wrapping.
    float[] wrapXs;

    public double posYHint;

    /**
     * Parallel to wrapXs: vertex i is (wrapXs[i], wrapYs[i]) and every loop assumes equal lengths.
     * shiftWrapPolygon tolerates null arrays, but minWrapX, maxWrapX and crossesWrapBoundary read
     * their length directly, so they need the arrays set.
     */
    float[] wrapYs;

    /**
     * Copy of the paragraph origin captured by the first refType 3 anchor check; later checks
     * compare against it.
     */
    private Point anchorPoint = null;

    /**
     * Supplies the page and noRotation flag to width(), height() and the compute*Edge helpers; it
     * must be non-null before they run.
     */
    DocumentContext context = null;

    // Tests the wrap polygon at the line's top and bottom edges.
    private boolean crossesWrapBoundary(Point p1, Point p2,
                                        double s1x, DocumentContext ctx) {
        // Each scan is an even-odd crossing count along a horizontal line: j trails i so every
        // polygon edge (j,i) is visited once, including the closing edge from the last vertex to
        // vertex 0. The top line is p2.y plus the line height and the bottom line is p2.y plus
        // s1x.
        int j = this.wrapXs.length - 1;
        double bottomY = p2.y + s1x;
        double topY = p2.y + ctx.lineHeight;
        ctx.section.getRightBoundary(ctx);
        this.wrapEdge = 0.0D;
        double intercept = 0.0D;
        boolean rightBoundAdj = false;
        boolean lpTopIntersects = false;
        boolean topInside = false;
        int i = 0;
        // An edge counts only when one endpoint is below the line and the other is at or above it,
        // so horizontal edges are skipped and the division never has a zero denominator. Example:
        // for a square spanning x 100..200 with leftMargin 184, the intercepts are 100 and 200; at
        // p2.x 0 only 100 passes the test (100-184 < 0), giving one toggle and so inside, while at
        // p2.x 50 both pass and the two toggles cancel.
        while (i < this.wrapXs.length) {
            if (this.wrapYs[i] < topY && this.wrapYs[j] >= topY ||
                this.wrapYs[j] < topY && this.wrapYs[i] >= topY) {
                intercept = this.wrapXs[i] +
                            (topY - this.wrapYs[i]) *
                            (this.wrapXs[j] -
                             this.wrapXs[i]) /
                            (this.wrapYs[j] -
                             this.wrapYs[i]);
                if (intercept > this.wrapEdge) {
                    this.wrapEdge = intercept;
                }
                if (p2.x < intercept && this.wrapSide == 2) {
                    rightBoundAdj = true;
                }
                // Intercepts shifted left by leftMargin that still lie before the line start flip
                // the parity, so an odd count means the start point falls within the padded
                // outline at this height.
                if (intercept - this.leftMargin < p2.x) {
                    topInside = !topInside;
                    if (intercept > this.wrapEdge) {
                        this.wrapEdge = intercept;
                    }
                    if (p1 != null &&
                        this.leftMargin + intercept > p1.x)
                        lpTopIntersects = true;
                }
            }
            j = i++;
        }
        // j still holds the last index from the first loop, so this scan again starts by pairing
        // vertex 0 with the last vertex.
        int k = 0;
        boolean bottomInside = false;
        while (k < this.wrapXs.length) {
            if (this.wrapYs[k] < bottomY && this.wrapYs[j] >= bottomY ||
                this.wrapYs[j] < bottomY && this.wrapYs[k] >= bottomY) {
                intercept = this.wrapXs[k] +
                            (bottomY - this.wrapYs[k]) *
                            (this.wrapXs[j] -
                             this.wrapXs[k]) /
                            (this.wrapYs[j] -
                             this.wrapYs[k]);
                if (intercept > this.wrapEdge) {
                    this.wrapEdge = intercept;
                }
                if (p2.x < intercept && this.wrapSide == 2) {
                    rightBoundAdj = true;
                }
                if (intercept - this.leftMargin < p2.x) {
                    bottomInside = !bottomInside;
                    if (intercept > this.wrapEdge) {
                        this.wrapEdge = intercept;
                    }
                    if (p1 != null &&
                        this.leftMargin + intercept > p1.x)
                        lpTopIntersects = true;
                }
            }
            j = k++;
        }
        if (intercept > this.wrapEdge) {
            this.wrapEdge = intercept;
        }
        // The result is true if either edge's parity is odd, if an intercept plus leftMargin
        // passes p1.x (only when p1 is given), or if right-side wrapping sees an intercept beyond
        // p2.x.
        return topInside || bottomInside || lpTopIntersects ||
               rightBoundAdj;
    }

    /**
     * Rightmost polygon x at heights s1x and s2x, where 0 means no edge crosses. Example: 150 at
     * s1x and 0 at s2x gives 150, and with rightMargin 184 the limit is 334. If neither height
     * crosses the polygon, it falls back to the padded right edge of the box.
     */
    public double getRightWrapLimit(double s1x, double s2x) {
        double topPos = this.maxWrapX(s1x);
        double lowerEdge = this.maxWrapX(s2x);
        if ((topPos > 0.0D && lowerEdge <= 0.0D) ||
            (topPos > 0.0D && lowerEdge > 0.0D)) {
            lowerEdge = Math.max(topPos, lowerEdge);
        } else if (lowerEdge <= 0.0D && topPos > 0.0D)
            lowerEdge = topPos;
        return lowerEdge > 0.0D
               ? lowerEdge + (double) this.rightMargin
               : this.position.x + (double) this.width() +
                 (double) this.rightMargin;
    }

    /**
     * Returns the smallest x where the polygon's edges cross height t, or 0 when none do. Because
     * 0 is also the "not yet set" marker, an intercept of exactly 0 is replaced by the next one
     * found. Example: a square spanning x 100..200 gives 100.
     */
    public double minWrapX(double t) {
        double leftEdge = 0.0D;
        int i = 0;
        for (int j = this.wrapXs.length - 1; i < this.wrapXs.length;
             j = i++) {
            if (this.wrapYs[i] < t && this.wrapYs[j] >= t ||
                this.wrapYs[j] < t && this.wrapYs[i] >= t) {
                double xIntercept =
                    this.wrapXs[i] +
                    (t - this.wrapYs[i]) *
                    (this.wrapXs[j] -
                     this.wrapXs[i]) /
                    (this.wrapYs[j] -
                     this.wrapYs[i]);
                if (leftEdge == 0.0D)
                    leftEdge = xIntercept;
                else
                    leftEdge = Math.min(leftEdge, xIntercept);
            }
        }
        return leftEdge;
    }

    /**
     * Clamps in place to the column's left and right edges, or to 0..pageWidth without a column.
     * The left test wins, so a box wider than the range is moved to the left limit. Example:
     * limits 0..600, width 100 and x 550 give x 500.
     */
    Point clampHorizontal(Point p, DocumentContext ctx, ContentFlow col) {
        int w = this.width();
        int h = this.height();
        double leftLimit;
        double rightLimit;
        if (col != null) {
            leftLimit = col.getMinX();
            rightLimit = col.getMaxX();
        } else {
            leftLimit = 0.0D;
            rightLimit = ctx.section.pageWidth;
        }
        if (p.x < leftLimit) {
            p.x = leftLimit;
        } else if (p.x + (double) w > rightLimit) {
            p.x = rightLimit - (double) w;
        }
        return p;
    }

    /**
     * Drops the content and resets lastIndex so the drawing no longer points at its old store.
     */
    public void clearContent() {
        this.content = null;
        this.lastIndex = -1;
    }

    /**
     * Has a side effect for refType 3: the first call that sees a paragraph origin stores a copy
     * of it, and later calls are valid only while the paragraph origin isSame that copy. A refType
     * 3 call with no stored point and no origin returns false.
     */
    public boolean hasValidAnchor(DocumentContext ctx) {
        boolean valid = false;
        if (this.refType == 1 || this.refType == 0 ||
            this.refType == 4 && this.ignoreWrap) {
            valid = true;
        } else if (this.refType == 3 &&
                   this.anchorPoint == null &&
                   ctx.blockFormat.forceMove) {
            this.anchorPoint = (Point) ctx.blockFormat.anchorPos.copyPoint();
            valid = true;
        } else if (this.refType == 3 && this.anchorPoint != null &&
                   this.anchorPoint.isSame(ctx.blockFormat.anchorPos)) {
            valid = true;
        } else
            valid = false;
        return valid;
    }

    /**
     * Returns the content's store Shape; content must be non-null.
     */
    public Shape getContentBounds() {
        return this.content.getStore();
    }

    /**
     * Moves every vertex by the difference between the old and new box positions, rounding back to
     * float. Example: moving from (10,20) to (15,10) adds 5 to each x and -10 to each y.
     */
    private void shiftWrapPolygon(Point oldPos, Point newPos) {
        double deltaX = newPos.x - oldPos.x;
        double deltaY = newPos.y - oldPos.y;
        if (this.wrapXs != null) {
            int len = this.wrapXs.length;
            for (int idx = 0; idx < len; ++idx) {
                this.wrapXs[idx] = 
                    (float) (this.wrapXs[idx] + deltaX);
                this.wrapYs[idx] = 
                    (float) (this.wrapYs[idx] + deltaY);
            }
        }
    }

    /**
     * Chooses by page-number parity: even pages anchor to the right and odd pages to the left.
     * computePosition uses this for adjust2 code 5.
     */
    private Point anchorHorizontalEven(Point p, DocumentContext ctx, int ref) {
        return ctx.section.pageIndex % 2 == 0 ? this.anchorRight(p, ctx, ref) 
               : this.anchorLeft(p, ctx, ref);
    }

    /**
     * Reverse parity of anchorHorizontalEven: even pages anchor left and odd pages right. It is
     * used for adjust2 code 4, so page 3 anchors right.
     */
    private Point anchorHorizontalOdd(Point p, DocumentContext ctx, int ref) {
        return ctx.section.pageIndex % 2 == 0 ? this.anchorLeft(p, ctx, ref) 
               : this.anchorRight(p, ctx, ref);
    }

    /**
     * Even pages align to the bottom and odd pages to the top; used for adjust4 code 5.
     */
    private Point anchorVerticalEven(Point p, DocumentContext ctx, int ref) {
        return ctx.section.pageIndex % 2 == 0 ? this.anchorBottom(p, ctx, ref) 
               : this.anchorTop(p, ctx, ref);
    }

    /**
     * Even pages align to the top and odd pages to the bottom; used for adjust4 code 4.
     */
    private Point anchorVerticalOdd(Point p, DocumentContext ctx, int ref) {
        return ctx.section.pageIndex % 2 == 0 ? this.anchorTop(p, ctx, ref) 
               : this.anchorBottom(p, ctx, ref);
    }

    public int setLeftOffset(int l) {
        return this.relativeLeft = l;
    }

    public WrapMode2 getWrapStyle() {
        return this.wrapStyle;
    }

    /**
     * Callers pass the page orientation as the flag, so orientation 1 replaces the raw left offset
     * with computeTopEdge of all four raw offsets.
     */
    public int getLeftOffset(int adjustFlags) {
        return adjustFlags == 1 ? 
               this.computeTopEdge(this.relativeLeft, this.topOffset, 
                                   this.relativeRight, 
                                   this.bottomOffset) : this.relativeLeft;
    }

    /**
     * Returns true when the store exists and either adjust2 is 0 with hRelativeTo 2, or adjust2 is
     * non-zero with adjust3 equal to 2. Without content or store it returns false.
     */
    public boolean hasCompatibleAnchor() {
        boolean canAltRotateCenter = true;
        if (this.content != null && this.content.store != null) {
            if (this.content.store.adjust2 != 0 || 
                this.hRelativeTo != 2) {
                if (this.content.store.adjust2 != 0 && 
                    this.content.store.adjust3 == 2) {
                    canAltRotateCenter = true;
                } else
                    canAltRotateCenter = false;
            }
        } else {
            canAltRotateCenter = false;
        }
        return canAltRotateCenter;
    }

    /**
     * Removes only the first DrawingRef whose source has this contentID and skips elements of
     * other types. If nothing matches, the loop ends at size() with removeAt false, so the vector
     * is left unchanged.
     */
    public void removeFromList(Vector drawingRefs) {
        int index;
        boolean removeAt = false;
        for (index = 0; index < drawingRefs.size(); ++index) {
            Object temp = drawingRefs.elementAt(index);
            if (temp instanceof DrawingRef) {
                DrawingRef dobj = (DrawingRef) temp;
                if (dobj.source.contentID == this.contentID) {
                    removeAt = true;
                    break;
                }
            }
        }
        if (index >= 0 && removeAt) {
            drawingRefs.removeElementAt(index);
        }
    }

    public int setTopOffset(int t) {
        return this.topOffset = t;
    }

    /**
     * Requires content.store whenever content is non-null.
     */
    void syncLayerIndex() {
        if (this.content != null) {
            this.layerIndex = this.content.store.zIndex;
        }
    }

    /**
     * With flag 1, the top offset becomes computeRightEdge of the raw offsets; otherwise it is the
     * raw topOffset.
     */
    public int getTopOffset(int adjustFlags) {
        return adjustFlags == 1 ? 
               this.computeRightEdge(this.relativeLeft, this.topOffset, 
                                     this.relativeRight, 
                                     this.bottomOffset) : this.topOffset;
    }

    /**
     * True only when bits 21 and 5 of tmpIndex are both set. For example, (1<<21)|(1<<5) gives
     * true and bit 21 alone gives false. These are the same bits updateWrapFromFlags reads to
     * choose BEHINDTEXT.
     */
    boolean hasOverlapFlag() {
        if (this.content != null) {
            boolean flag = (this.content.store.tmpIndex >> 21 & 1) == 
                           1;
            if (flag) {
                int element = this.content.store.tmpIndex >> 5 & 1;
                return element == 1;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * The wrap style computes the left text edge from the box x, width, right margin, tightWrap
     * and the wrapEdge left by the last polygon test. The first line of a paragraph that is not a
     * continuation also gets the first-line indent.
     */
    public double getWrapLeft(DocumentContext context) {
        int width = this.width();
        double left = 
            this.wrapStyle.computeWrapX(context, this.position.x, 
                                    width, 
                                    this.rightMargin, 
                                    this.tightWrap, this.wrapEdge);
        if (context.blockFormat.cellIndex <= 0 && 
            !context.containsFlow(context.currentFlowList())) {
            left += context.blockFormat.hangingSpace;
        }
        // Top-and-bottom wrapping always yields -1, overriding both the style result and the
        // indent.
        if (this.wrapStyle == WrapMode2.TOPBOTTOM) {
            left = - 1.0D;
        }
        return left;
    }

    public void setRightOffset(int r) {
        this.relativeRight = r;
    }

    /**
     * Works on a new point, so p is never modified. ref 0 uses the page left margin, 1 the page
     * edge at 0, and 2 the paragraph origin plus left indent; 3 and any other code keep the
     * incoming x, and y is never changed.
     */
    public Point anchorLeft(Point p, DocumentContext ctx, int ref) {
        Point pos = new Point(p.x, p.y);
        switch (ref) {
        case 0:
            pos.x = ctx.section.leftMarginFor(ctx.section.sectionIndex);
            break;
        case 1:
            pos.x = 0.0D;
            break;
        case 2:
            pos.x = ctx.blockFormat.anchorPos.x +
                    ctx.blockFormat.firstIndent;
            break;
        case 3:
            pos.x = pos.x;
            break;
        }
        return pos;
    }

    /**
     * Horizontal and vertical placement run independently: adjust2 and adjust4 choose the
     * alignment, and adjust3 and adjust5 give the reference frame for the aligned cases. Codes
     * outside 0..5 keep p's coordinate.
     */
    public Point computePosition(Point p, DocumentContext ctx, 
                                 Shape shape) {
        Point pos = new Point(p.x, p.y);
        switch (shape.adjust2) {
        case 0:
            // Absolute placement, e.g. hRelativeTo 0 with a left margin of 72 and a left offset of
            // 30 gives x 102. Because code 3 is a separate if, it adds its offset to whatever x is
            // current at that point.
            if (this.hRelativeTo == 0) {
                pos.x = ctx.section.leftMarginFor(ctx.section.sectionIndex) +
                        this.getLeftOffset(ctx.section.sectionIndex);
            } else if (this.hRelativeTo == 1) {
                pos.x = this.getLeftOffset(ctx.section.sectionIndex);
            } else if (this.hRelativeTo == 2) {
                pos.x = ctx.blockFormat.anchorPos.x +
                        this.getLeftOffset(ctx.section.sectionIndex);
            }
            if (this.hRelativeTo == 3) {
                pos.x += (double) this.getLeftOffset(ctx.section.sectionIndex);
            }
            break;
        case 1:
            pos = this.anchorLeft(pos, ctx, shape.adjust3);
            break;
        case 2:
            pos = this.anchorHorizontalCenter(pos, ctx, 
                                                        shape.adjust3);
            break;
        case 3:
            pos = this.anchorRight(pos, ctx, shape.adjust3);
            break;
        case 4:
            pos = this.anchorHorizontalOdd(pos, ctx, shape.adjust3);
            break;
        case 5:
            pos = this.anchorHorizontalEven(pos, ctx, shape.adjust3);
            break;
        }
        switch (shape.adjust4) {
        case 0:
            if (this.vRelativeTo == 0) {
                pos.y = ctx.section.topMarginFor(ctx.section.sectionIndex) +
                        this.getTopOffset(ctx.section.sectionIndex);
            } else if (this.vRelativeTo == 1) {
                pos.y = this.getTopOffset(ctx.section.sectionIndex);
            } else if (this.vRelativeTo == 2) {
                pos.y = ctx.blockFormat.anchorPos.y +
                        this.getTopOffset(ctx.section.sectionIndex);
            }
            if (this.vRelativeTo == 3) {
                pos.y += (double) this.getTopOffset(ctx.section.sectionIndex);
            }
            break;
        case 1:
            pos = this.anchorTop(pos, ctx, shape.adjust5);
            break;
        case 2:
            pos = this.anchorVerticalCenter(pos, ctx, 
                                                      shape.adjust5);
            break;
        case 3:
            pos = this.anchorBottom(pos, ctx, shape.adjust5);
            break;
        case 4:
            pos = this.anchorVerticalOdd(pos, ctx, shape.adjust5);
            break;
        case 5:
            pos = this.anchorVerticalEven(pos, ctx, shape.adjust5);
            break;
        }
        // Clamping applies only inside a table layout, for a drawing kept in the page, whose
        // anchor check fails, in a non-floating table, and with a wrap style other than in front
        // of or behind text. Calling hasValidAnchor here can also capture anchorPoint.
        TableLayout tl = ctx.currentTable();
        if (tl != null && this.layoutInPage &&
            !this.hasValidAnchor(ctx)) {
            if (!tl.floating && 
                this.wrapStyle != WrapMode2.INFRONTOFTEXT &&
                this.wrapStyle != WrapMode2.BEHINDTEXT) {
                ContentFlow colWidth = ctx.currentFlowObject();
                this.clampHorizontal(pos, ctx, colWidth);
                this.clampVertical(pos, ctx, colWidth);
            }
        }
        Log2.log(3, "Box: contentID = %d, box position x/y = %.3f,%.3f\n", 
               this.contentID, pos.x, pos.y);
        return pos;
    }

    /**
     * Lets the current wrap style register this drawing with the layout context, so wrapStyle
     * should already be resolved.
     */
    public void applyWrap(DocumentContext ctx) {
        this.wrapStyle.apply(ctx, this);
    }

    /**
     * With flag 1, the right offset becomes computeBottomEdge of the raw offsets.
     */
    public int getRightOffset(int adjustFlags) {
        return adjustFlags == 1 ? 
               this.computeBottomEdge(this.relativeLeft, this.topOffset, 
                                      this.relativeRight, 
                                      this.bottomOffset) : this.relativeRight;
    }

    /**
     * Clamps in place to the whole page (0..pageWidth by 0..pageHeight), ignoring any column.
     */
    Point clampPosition(Point p, DocumentContext context) {
        this.clampHorizontal(p, context, null);
        this.clampVertical(p, context, null);
        return p;
    }

    /**
     * ref 0 uses the page top margin, 1 the page top at 0, and 2 the paragraph origin y; 3 and
     * unknown codes keep the incoming y.
     */
    public Point anchorTop(Point p, DocumentContext ctx, int ref) {
        Point pos = new Point(p.x, p.y);
        switch (ref) {
        case 0:
            pos.y = ctx.section.topMarginFor(ctx.section.sectionIndex);
            break;
        case 1:
            pos.y = 0.0D;
            break;
        case 2:
            pos.y = ctx.blockFormat.anchorPos.y;
            break;
        case 3:
            pos.y = pos.y;
            break;
        }
        return pos;
    }

    public boolean resolveCollision(DocumentContext ctx, 
                                    Drawing exclude, Point p, 
                                    double s1x) {
        // The test point is p moved down by one line height once the page's line index is past 0,
        // so later lines are checked at their lower edge.
        boolean collides = false;
        Point templp = new Point(p.x, p.y);
        if (ctx.section.lineCount > 0) templp.y += ctx.lineHeight;
        // Early exits: an unplaced box at (0,0), a delegated layoutWrap, or the same position as
        // the excluded drawing all report no collision.
        if (this.position.x == 0.0D && this.position.y == 0.0D) {
            return false;
        }
        if (this.layoutWrap != null) {
            this.layoutWrap.appliesToPage(ctx.section.pageIndex, ctx);
            return false;
        }
        if (exclude != null) {
            boolean compare = this.position.x == exclude.position.x &&
                              this.position.y == exclude.position.y;
            if (compare) {
                return false;
            }
        }
        // Tight and through wrapping test the polygon instead of the padded rectangle, with no
        // first point.
        if (this.tightWrap && (this.wrapType == 4 || 
                               this.wrapType == 5)) {
            collides = this.crossesWrapBoundary(null, p, s1x, ctx);
        } else {
            if (exclude != null && exclude.hRelativeTo == 2) {
                int abs = Math.abs(this.wrapDistance);
            }
            double rightEdge = this.position.x + (double) this.width() + 
                               (double) this.rightMargin;
            double bottomEdge = this.position.y + (double) this.height() + 
                                (double) this.bottomMargin;
            // Vertical band test: the padded box covers [position.y - topMargin, box bottom +
            // bottomMargin). Example: y 200, height 100 and margins 72 give [128, 372). If the
            // test point misses the band, the point s1x below p.y is also tried.
            if (templp.y >= this.position.y - (double) this.topMargin && 
                templp.y < bottomEdge) {
                collides = true;
            }
            if (!collides) {
                if (s1x != 0.0D) {
                    if (p.y + s1x >= 
                        this.position.y - (double) this.topMargin && 
                        p.y + s1x < bottomEdge) {
                        collides = true;
                    }
                }
            }
            if (collides) {
                // Without an excluded drawing, top-and-bottom wrapping collides whenever the box's
                // left edge lies in the content area, its right edge does, or the box spans the
                // whole area.
                if (exclude == null && 
                    this.wrapStyle == WrapMode2.TOPBOTTOM) {
                    if (this.position.x >= 
                        ctx.section.getLeftEdge(ctx) && 
                        this.position.x < 
                        ctx.section.getRightBoundary(ctx) || 
                        rightEdge >= 
                        ctx.section.getLeftEdge(ctx) && 
                        rightEdge <= 
                        ctx.section.getRightBoundary(ctx) || 
                        this.position.x <= 
                        ctx.section.getLeftEdge(ctx) && 
                        rightEdge >= 
                        ctx.section.getRightBoundary(ctx)) {
                        templp.y = bottomEdge + 1.0D;
                        templp.x = 
                            ctx.section.getLeftEdge(ctx);
                        collides = true;
                    } else {
                        collides = false;
                    }
                } else if (collides && 
                           this.wrapStyle.overlaps(templp.x, 
                                  this.position.x - 
                                  (double) this.leftMargin, 
                                  rightEdge)) {
                    templp.x = rightEdge + 1.0D;
                    double rightLimit;
                    if (exclude == null) {
                        rightLimit = ctx.section.getRightBoundary(ctx);
                    } else
                        rightLimit = 
                            ctx.section.getColumnRight(ctx);
                    if (templp.x >= rightLimit) {
                        templp.x = 
                            ctx.section.getLeftEdge(ctx);
                        if (ctx.blockFormat.cellIndex <= 0) {
                            templp.x += 
                                ctx.blockFormat.getTotalIndent();
                        }
                        if (templp.y + s1x >= 
                            this.position.y - 
                            (double) this.topMargin && 
                            templp.y + s1x < 
                            bottomEdge) {
                            templp.y = 
                                bottomEdge + 
                                1.0D;
                        }
                    }
                    collides = true;
                } else
                    collides = false;
            }
        }
        return collides;
    }

    @Override
    public void drawRegion(double originX, double offset, 
                           boolean hasOffset, double embedWidth, 
                           DocumentContext ctx) throws ParseException {
        // Does nothing during measuring passes. Otherwise the drawing is placed with its bottom at
        // offset, e.g. offset 500 and height 120 put its top at 380.
        if (ctx.writer.isSuppressed()) {
            return;
        }
        double embedOffset = 0.0D;
        if (hasOffset) {
            embedOffset = offset - embedWidth;
        }
        double originY = offset - this.height();
        Point p = new Point(originX, originY);
        this.drawShape(p, ctx);
        // An embedded picture is shifted by offset minus embedWidth after the move, then the
        // content is rewritten.
        if (hasOffset && this.content.store.picture != null) {
            this.content.store.picture.shift(embedOffset);
        }
        this.relayout(ctx, false);
    }

    /**
     * Bits 0 and 16 of renderIndex together force INLINE, e.g. 0x10001. The second block re-checks
     * the style, so INLINE set here wins. For wrapType 3, bit 21 of tmpIndex lets bit 5 choose
     * between behind and in front of text, regardless of behindText.
     */
    void updateWrapFromFlags() {
        int flag;
        if (this.wrapStyle != WrapMode2.INLINE) {
            flag = this.content.store.renderIndex & 0x1;
            int flag2 = this.content.store.renderIndex >> 16 & 0x1;
            if (flag2 == 1 && flag == 1) {
                this.wrapStyle = WrapMode2.INLINE;
            }
        }
        if (this.wrapStyle != WrapMode2.INLINE) {
            flag = this.content.store.tmpIndex >> 21 & 0x1;
            if (flag == 1) {
                if (this.wrapType == 3) {
                    int index = this.content.store.tmpIndex >> 5 & 0x1;
                    if (index == 1) {
                        this.wrapStyle = WrapMode2.BEHINDTEXT;
                    } else
                        this.wrapStyle = WrapMode2.INFRONTOFTEXT;
                }
            }
        }
    }

    /**
     * Limits default to 0..pageHeight. A cell column replaces them with the cell's top and bottom,
     * but the bottom clamp is skipped for cells, so only the top is enforced there. Example:
     * pageHeight 792, height 100 and y 750 give y 692.
     */
    Point clampVertical(Point p, DocumentContext ctx, ContentFlow col) {
        double topLimit = 0.0D;
        int w = this.width();
        int h = this.height();
        double bottomLimit = ctx.section.pageHeight;
        if (col != null) {
            if (col instanceof CellLayoutAdapter) {
                CellLayoutAdapter cla = (CellLayoutAdapter) col;
                topLimit = cla.metrics.position.y;
                bottomLimit = cla.metrics.position.y +
                              cla.metrics.height;
            }
        } else
            bottomLimit = ctx.section.pageHeight;
        if (p.y < topLimit) {
            p.y = topLimit;
        } else if (p.y + (double) h > bottomLimit && 
                   !(col instanceof CellLayoutAdapter)) {
            p.y = bottomLimit - (double) h;
        }
        return p;
    }

    /**
     * Reset to true on every call, then cleared when bit 31 of tmpIndex is set and tmpIndex
     * shifted right by 15 is not 1.
     */
    void updateLayoutFlags() {
        this.layoutInPage = true;
        if (((this.content.store.tmpIndex >> 31 & 1) == 1) && 
            (this.content.store.tmpIndex >> 15 != 1)) {
            this.layoutInPage = false;
        }
    }

    /**
     * With rotation allowed, this takes the y of the point from Shape.computeCenter and subtracts
     * half the horizontal span, using integer division, so a span of 101 subtracts 50. With
     * noRotation, the raw top is returned unchanged.
     */
    public int computeTopEdge(int left, int top, int right, 
                              int bottom) {
        if (!this.context.unrotated) {
            Point center = new Point(left, top);
            Point midPoint = Shape.computeCenter(left, top, 
                                                 right, bottom, 
                                                 center);
            return (int) (midPoint.y - 
                          (double) (Math.abs(right - left) / 2));
        }
        return top;
    }

    /**
     * Same as computeTopEdge but adds the half span, so the two results differ by twice the
     * truncated half width.
     */
    public int computeBottomEdge(int left, int top, int right, 
                                 int bottom) {
        if (!this.context.unrotated) {
            Point center = new Point(left, top);
            Point midPoint = Shape.computeCenter(left, top, 
                                                 right, bottom, 
                                                 center);
            return (int) (midPoint.y + 
                          (double) (Math.abs(right - left) / 2));
        }
        return bottom;
    }

    /**
     * Places the box so it ends at the reference, using the raw bottom-minus-top offset span
     * rather than height(). Example: ref 0 with pageHeight 792, bottom margin 72 and span 100
     * gives y 620. ref 1 uses the page edge, ref 2 adds the span to the paragraph end y, and ref 3
     * lifts the incoming y by the span.
     */
    public Point anchorBottom(Point p, DocumentContext ctx, int ref) {
        Point pos = new Point(p.x, p.y);
        switch (ref) {
        case 0:
            pos.y = ctx.section.pageHeight -
                    ctx.section.bottomMarginFor(ctx.section.sectionIndex) -
                    (this.getBottomOffset(ctx.section.sectionIndex) -
                     this.getTopOffset(ctx.section.sectionIndex));
            break;
        case 1:
            pos.y = ctx.section.pageHeight -
                    (this.getBottomOffset(ctx.section.sectionIndex) -
                     this.getTopOffset(ctx.section.sectionIndex));
            break;
        case 2:
            pos.y = ctx.blockFormat.endPos.y +
                    (this.getBottomOffset(ctx.section.sectionIndex) -
                     this.getTopOffset(ctx.section.sectionIndex));
            break;
        case 3:
            pos.y -= (double) (this.getBottomOffset(ctx.section.sectionIndex) -
                               this.getTopOffset(ctx.section.sectionIndex));
            break;
        }
        return pos;
    }

    /**
     * Starts from UNKNOWN so that wrapType values outside 1..5 and unlisted wrapSide values leave
     * the style unknown. The inline flag is checked first and overrides everything.
     */
    public void updateWrapStyle() {
        this.wrapStyle = WrapMode2.UNKNOWN;
        if (this.inline) {
            this.wrapStyle = WrapMode2.INLINE;
        } else {
            switch (this.wrapType) {
            case 1:
                this.wrapStyle = WrapMode2.TOPBOTTOM;
                break;
            case 2:
                switch (this.wrapSide) {
                case 0:
                    this.wrapStyle = WrapMode2.SQUARE_WRAPBOTH;
                    break;
                case 1:
                    this.wrapStyle = WrapMode2.SQUARE_WRAPLEFT;
                    break;
                case 2:
                    this.wrapStyle = 
                            WrapMode2.SQUARE_WRAPRIGHT;
                    break;
                case 3:
                    this.wrapStyle = 
                            WrapMode2.SQUARE_WRAPLARGEST;
                    break;
                }
                break;
            case 3:
                if (!this.behindText) {
                    this.wrapStyle = WrapMode2.INFRONTOFTEXT;
                } else
                    this.wrapStyle = WrapMode2.BEHINDTEXT;
                break;
            case 4:
                switch (this.wrapSide) {
                case 0:
                    this.wrapStyle = WrapMode2.TIGHT_WRAPBOTH;
                    break;
                case 1:
                    this.wrapStyle = WrapMode2.TIGHT_WRAPLEFT;
                    break;
                case 2:
                    this.wrapStyle = 
                            WrapMode2.TIGHT_WRAPRIGHT;
                    break;
                case 3:
                    this.wrapStyle = 
                            WrapMode2.TIGHT_WRAPLARGEST;
                    break;
                }
                break;
            case 5:
                switch (this.wrapSide) {
                case 0:
                    this.wrapStyle = 
                            WrapMode2.THROUGH_WRAPBOTH;
                    break;
                case 1:
                    this.wrapStyle = 
                            WrapMode2.THROUGH_WRAPLEFT;
                    break;
                case 2:
                    this.wrapStyle = 
                            WrapMode2.THROUGH_WRAPRIGHT;
                    break;
                }
                break;
            }
        }
    }

    /**
     * Rounded extent of the tracked bounds; compare the initial values of minBounds and maxBounds
     * before relying on it.
     */
    public int getBoundsWidth() {
        return MathUtil.roundToInt(this.maxBounds.x -
                                this.minBounds.x);
    }

    /**
     * With noRotation, the result measures back from the right coordinate: content bottom minus
     * right for hRelativeTo 0, pageHeight minus right for 1, and minus right for 2 or 3. Any other
     * hRelativeTo returns -1. Example: hRelativeTo 1, pageHeight 792 and right 300 give 492. With
     * rotation, right is replaced by the x from Shape.computeCenter plus half the vertical span.
     */
    public int computeRightEdge(int left, int top, int right, 
                                int bottom) {
        int positionIndex = -1;
        if (this.context.unrotated) {
            if (this.hRelativeTo == 0) {
                positionIndex = this.context.section.getBottomLimit() - right;
            } else if (this.hRelativeTo == 1) {
                positionIndex = this.context.section.pageHeight - right;
            } else if (this.hRelativeTo == 2 || 
                       this.hRelativeTo == 3) {
                positionIndex = -right;
            }
        } else {
            Point center = new Point(left, top);
            Point midPoint = Shape.computeCenter(left, top, 
                                                 right, bottom, 
                                                 center);
            int midX = (int) (midPoint.x + 
                              (double) (Math.abs(bottom - top) / 2));
            if (this.hRelativeTo == 0) {
                positionIndex = this.context.section.getBottomLimit() - midX;
            } else if (this.hRelativeTo == 1) {
                positionIndex = this.context.section.pageHeight - midX;
            } else if (this.hRelativeTo == 2 || 
                       this.hRelativeTo == 3) {
                positionIndex = -midX;
            }
        }
        return positionIndex;
    }

    public void setBottomOffset(int b) {
        this.bottomOffset = b;
    }

    /**
     * Tight and through polygons pass one line height instead of the box height to the wrap style.
     * For those two types, a result at or past the box bottom is replaced by the box bottom plus
     * 72, e.g. y 200 with height 100 gives 372.
     */
    public double getWrapBottom(DocumentContext ctx) {
        double offsetBottom;
        offsetBottom = this.height();
        if (this.tightWrap && (this.wrapType == 4 || 
                               this.wrapType == 5)) {
            offsetBottom = ctx.lineHeightWith(ctx.prevMaxDescender);
        }
        double b = 
            this.wrapStyle.computeWrapBottom(ctx, this.position.y, 
                                      offsetBottom, 
                                      this.bottomMargin);
        if (b >= this.position.y + (double) this.height() && 
            (this.wrapType == 4 || this.wrapType == 5)) {
            b = this.position.y +
                (double) this.height() + 72.0D;
        }
        return b;
    }

    /**
     * With flag 1, the bottom offset becomes computeLeftEdge of the raw offsets.
     */
    public int getBottomOffset(int adjustFlags) {
        return adjustFlags == 1 ? 
               this.computeLeftEdge(this.relativeLeft, this.topOffset, 
                                    this.relativeRight, 
                                    this.bottomOffset) : this.bottomOffset;
    }

    /**
     * Leftmost polygon x at heights s1x and s2x, where 0 means no crossing. Both positive takes
     * the smaller, only one positive takes that one, and neither falls back to position.x minus
     * leftMargin. Example: 120 and 90 with leftMargin 184 give -94.
     */
    public double getLeftWrapLimit(double s1x, double s2x) {
        double topPos = this.minWrapX(s1x);
        double lowerEdge = this.minWrapX(s2x);
        if (topPos > 0.0D || lowerEdge <= 0.0D) {
            if (lowerEdge <= 0.0D && topPos > 0.0D) {
                lowerEdge = topPos;
            } else if (topPos > 0.0D && lowerEdge > 0.0D) {
                lowerEdge = Math.min(topPos, lowerEdge);
            } else
                lowerEdge = topPos;
        }
        return lowerEdge > 0.0D ? 
               lowerEdge - (double) this.leftMargin : this.position.x -
                                                      (double) this.leftMargin;
    }

    /**
     * The paragraph's right text edge is the column right minus the right indent, or the content
     * right in full-width mode. The local named width actually holds the orientation flag passed
     * to the offset getters. Example: ref 0 with pageWidth 612, right margin 72 and span 200 gives
     * x 340.
     */
    public Point anchorRight(Point p, DocumentContext ctx, int ref) {
        Point pos = new Point(p.x, p.y);
        int width = ctx.section.sectionIndex;
        double marginRight = ctx.section.getColumnRight(ctx) - 
                             ctx.blockFormat.spacingBefore;
        if (ctx.layoutPass) {
            marginRight = ctx.section.getRightBoundary(ctx) - 
                          ctx.blockFormat.spacingBefore;
        }
        switch (ref) {
        case 0:
            pos.x = ctx.section.pageWidth -
                    ctx.section.rightMarginFor(width) -
                    (this.getRightOffset(width) -
                     this.getLeftOffset(width));
            break;
        case 1:
            pos.x = ctx.section.pageWidth -
                    (this.getRightOffset(width) -
                     this.getLeftOffset(width));
            break;
        case 2:
            pos.x = marginRight -
                    (this.getRightOffset(width) -
                     this.getLeftOffset(width));
            break;
        case 3:
            pos.x = pos.x;
            break;
        }
        return pos;
    }

    /**
     * With orientation 1 and noRotation, this works out to right minus left. For example, with
     * hRelativeTo 1, (pageHeight - left) - (pageHeight - right) = right - left, so the rotated
     * getters swap width and height. A vertically rotated store also swaps them unless
     * useLayoutSize is set.
     */
    @Override
    public int height() {
        int val = this.getBottomOffset(this.context.section.sectionIndex) -
                  this.getTopOffset(this.context.section.sectionIndex);
        if (this.content.store.isVerticalRotated()) {
            if (!this.useLayoutSize) {
                return this.getRightOffset(this.context.section.sectionIndex) -
                       this.getLeftOffset(this.context.section.sectionIndex);
            }
        }
        return val;
    }

    /**
     * Mirror of height(): it is right minus left, or bottom minus top when the store is vertically
     * rotated and useLayoutSize is false.
     */
    @Override
    public int width() {
        int val = this.getRightOffset(this.context.section.sectionIndex) -
                  this.getLeftOffset(this.context.section.sectionIndex);
        if (this.content.store.isVerticalRotated()) {
            if (!this.useLayoutSize) {
                return this.getBottomOffset(this.context.section.sectionIndex) -
                       this.getTopOffset(this.context.section.sectionIndex);
            }
        }
        return val;
    }

    /**
     * Mirror of computeRightEdge, based on the left coordinate or the computed x minus half the
     * vertical span. getBottomOffset uses it with flag 1, so its result minus computeRightEdge
     * gives the rotated height.
     */
    public int computeLeftEdge(int left, int top, int right, 
                               int bottom) {
        int positionIndex = -1;
        if (this.context.unrotated) {
            if (this.hRelativeTo == 0) {
                positionIndex = this.context.section.getBottomLimit() - left;
            } else if (this.hRelativeTo == 1) {
                positionIndex = this.context.section.pageHeight - left;
            } else if (this.hRelativeTo == 2 || 
                       this.hRelativeTo == 3) {
                positionIndex = -left;
            }
        } else {
            Point center = new Point(left, top);
            Point midPoint = Shape.computeCenter(left, top, 
                                                 right, bottom, 
                                                 center);
            int midX = (int) (midPoint.x - 
                              (double) (Math.abs(bottom - top) / 2));
            if (this.hRelativeTo == 0) {
                positionIndex = this.context.section.getBottomLimit() - midX;
            } else if (this.hRelativeTo == 1) {
                positionIndex = this.context.section.pageHeight - midX;
            } else if (this.hRelativeTo == 2 || 
                       this.hRelativeTo == 3) {
                positionIndex = -midX;
            }
        }
        return positionIndex;
    }

    public Point anchorHorizontalCenter(Point p, DocumentContext ctx, 
                                        int ref) {
        Point pos = new Point(p.x, p.y);
        int width = ctx.section.sectionIndex;
        double marginRight = ctx.section.getColumnRight(ctx) - 
                             ctx.blockFormat.spacingBefore;
        if (ctx.layoutPass) {
            marginRight = ctx.section.getRightBoundary(ctx) - 
                          ctx.blockFormat.spacingBefore;
        }
        // Half the offset span with integer division; subtracting it centres the box on the chosen
        // midline.
        int x = (this.getRightOffset(width) - 
                 this.getLeftOffset(width)) / 2;
        switch (ref) {
        case 0:
            // Midpoint between the left margin and the right margin line. Example: pageWidth 612
            // with margins 72 and span 200 gives 306 - 100 = 206.
            pos.x = (ctx.section.pageWidth -
                     ctx.section.rightMarginFor(width) +
                     ctx.section.leftMarginFor(width)) / 
                    2 - x;
            break;
        case 1:
            pos.x = ctx.section.pageWidth / 2 - x;
            break;
        case 2:
            pos.x = (marginRight +
                     ctx.blockFormat.anchorPos.x +
                     ctx.blockFormat.firstIndent) / 2.0D -
                    (double) x;
            break;
        case 3:
            pos.x = pos.x;
            break;
        }
        return pos;
    }

    /**
     * Vertical counterpart of getBoundsWidth, with the same initial-value caveat.
     */
    public int getBoundsHeight() {
        return MathUtil.roundToInt(this.maxBounds.y -
                                this.minBounds.y);
    }

    public Point anchorVerticalCenter(Point p, DocumentContext ctx, 
                                      int ref) {
        Point pos = new Point(p.x, p.y);
        int width = ctx.section.sectionIndex;
        // Half the vertical offset span. ref 0 centres between the top and bottom margins, e.g.
        // 792 with margins 72 and span 100 gives 346; ref 2 centres on the paragraph between its
        // origin and end.
        int y = (this.getBottomOffset(width) - 
                 this.getTopOffset(width)) / 2;
        switch (ref) {
        case 0:
            pos.y = (ctx.section.pageHeight -
                     ctx.section.bottomMarginFor(width) +
                     ctx.section.topMarginFor(width)) / 
                    2 - y;
            break;
        case 1:
            pos.y = ctx.section.pageHeight / 2 - y;
            break;
        case 2:
            pos.y = (ctx.blockFormat.endPos.y +
                     ctx.blockFormat.anchorPos.y) / 
                    2.0D - (double) y;
            break;
        case 3:
            pos.y -= (double) y;
            break;
        }
        return pos;
    }

    @Override
    public void removeShape(Point p) {
        this.position = (Point) p.copyPoint();
        this.content.store.position = 
                (Point) p.copyPoint();
        this.content.store.textOffset = 
                (Point) p.copyPoint();
    }

    public void relayout(DocumentContext ctx, boolean isNewRef) throws ParseException {
        // Skipped while measuring, when skipLayout is set, or with no content, so callers may call
        // it unconditionally.
        if (ctx.writer.isSuppressed() || this.skipLayout || this.content == null) return;
        this.content.writeTo(ctx, isNewRef);
    }

    @Override
    public void drawShape(Point apos, DocumentContext context) {
        Point prevPosition = this.position;
        // The old position is copied before being replaced so that the polygon shift and
        // content.process both see the true previous corner.
        Point oldBoxPosition = Point.copy(this.position);
        this.position = (Point) apos.copyPoint();
        this.shiftWrapPolygon(oldBoxPosition, apos);
        Log2.log(3, "Updating boxPosition: contentID = %d, new position x/y = %f,%f\n", 
               this.contentID, apos.x, apos.y);
        if (this.content != null) {
            this.content.process(apos, oldBoxPosition, context);
        }
    }

    public Picture getNestedFrame() {
        if (this.content instanceof Picture) {
            return ((Picture) this.content).getNestedFrame();
        }
        return null;
    }

    /**
     * The canvas is translated only for a non-zero move, but relayout always runs, subject to its
     * own guards.
     */
    public void translateBy(DocumentContext context, int x, int y) throws ParseException {
        if (x != 0 || y != 0) {
            context.writer.translate(x, y);
        }
        this.relayout(context, false);
    }

    /**
     * Largest x where the polygon's edges cross height t, or 0 when none do. Because 0 is the
     * unset marker, a lone intercept at 0 counts as no crossing. Example: a square spanning x
     * 100..200 gives 200.
     */
    public double maxWrapX(double t) {
        double maxX = 0.0D;
        int i = 0;
        for (int j = this.wrapXs.length - 1; i < this.wrapXs.length;
             j = i++) {
            if (this.wrapYs[i] < t && this.wrapYs[j] >= t ||
                this.wrapYs[j] < t && this.wrapYs[i] >= t) {
                double xIntercept =
                    this.wrapXs[i] +
                    (t - this.wrapYs[i]) *
                    (this.wrapXs[j] -
                     this.wrapXs[i]) /
                    (this.wrapYs[j] -
                     this.wrapYs[i]);
                if (maxX == 0.0D) {
                    maxX = xIntercept;
                } else {
                    maxX = Math.max(maxX, xIntercept);
                }
            }
        }
        return maxX;
    }

    public boolean overlapsRegion(Point p1, Point p, double margin,
                                  boolean ignoreZeroPos, DocumentContext ctx) {
        boolean overlaps = false;
        Point templp = new Point(p.x, p.y);
        if (ctx.section.lineCount > 0) templp.y += ctx.lineHeight;
        // Same early exits as resolveCollision for an unplaced box or a delegated layoutWrap, but
        // there is no excluded drawing.
        if (this.position.x == 0.0D && this.position.y == 0.0D) {
            overlaps = false;
        } else if (this.layoutWrap != null) {
            this.layoutWrap.appliesToPage(ctx.section.pageIndex, ctx);
            overlaps = false;
        } else {
            double boxRight = this.position.x + 
                                (double) this.width() + 
                                (double) this.rightMargin;
            double boxBottom = this.position.y + 
                                 (double) this.height() + 
                                 (double) this.bottomMargin;
            // Vertical band test on the test point, then at p.y plus margin if non-zero, against
            // the range from the padded top to the padded bottom.
            if (templp.y >= 
                this.position.y - (double) this.topMargin && 
                templp.y < boxBottom) {
                overlaps = true;
            }
            if (!overlaps) {
                if (margin != 0.0D) {
                    if (p.y + margin >= 
                        this.position.y - 
                        (double) this.topMargin && 
                        p.y + margin < 
                        boxBottom) {
                        overlaps = true;
                    }
                }
            }
            // When ignoreZeroPos is true, the vertical band result is returned as is. Otherwise a
            // horizontal check decides the result.
            if (!ignoreZeroPos) {
                if (this.tightWrap && 
                    (this.wrapType == 4 || 
                     this.wrapType == 5)) {
                    // Tight and through polygons replace the band result entirely with the polygon
                    // test, using p1 as the line's first point.
                    overlaps = this.crossesWrapBoundary(p1, 
                                                        p, 
                                                        margin, 
                                                        ctx);
                } else {
                    if (overlaps) {
                        double dx = p.x - 
                            p1.x;
                        // A band hit counts only if the test x lies strictly inside the padded
                        // box, or if p1.x to p.x spans it completely; p1 is dereferenced here, so
                        // it must be non-null. Example: x 200, width 100 and both margins 184 give
                        // the open range (16, 484).
                        if (templp.x >
                            this.position.x - 
                            (double) this.leftMargin && 
                            templp.x <
                            boxRight) {
                            return true;
                        }
                        if (p1.x <=
                            this.position.x - 
                            (double) this.leftMargin && 
                            p.x >=
                            boxRight) {
                            return true;
                        }
                    }
                    overlaps = false;
                }
            }
        }
        return overlaps;
    }

}
