/*
 * Positions a floating box on a page from four stored edge offsets and per-target alignment codes,
 * decides whether text lines run into it, and hands rendering and storage to its anchor.
 * computeBoxPosition chooses the horizontal and then the vertical placement, and inside a table it
 * clamps the result to the current column. renderItem records that position and moves the wrap
 * polygon (wrapXs/wrapYs) by the same delta, so the polygon stays in page coordinates alongside
 * position. Line layout calls overlapsRow, placeAvoidingOverlap, computeWrapX and
 * computeWrapBottom to route text around the box. context and anchor must be set before width() or
 * height() is used, because both dereference them.
 */
package unnamed;

import java.util.Vector;

public class FloatingBox implements Renderer
{
    /**
     * Raw left edge offset. With topOffset, rightOffsetStart and bottomOffset it gives the extent
     * that width() and height() subtract.
     */
    private int leftOffsetStart;
    private int rightOffsetStart;

    /**
     * Selects the horizontal reference in computeBoxPosition when target.mid is 0: 0 adds the
     * section left margin, 1 uses the offset alone, 2 adds anchorPos.x and 3 adds the offset to
     * the incoming x. computeXOffset and computeYOffset read it too.
     */
    public int hRelativeTo;
    public int vRelativeTo;
    /**
     * Read by updateWrapType. Values 4 and 5, combined with wrapThrough, switch the overlap and
     * wrap-bottom tests to the polygon.
     */
    public int wrapType;
    /**
     * Chooses the side variant inside updateWrapType. In collidesWithWrap, value 2 also counts any
     * crossing to the right of the line point as a hit.
     */
    public int wrapSide;
    public int wrapGap;
    public boolean behindDoc;
    public boolean allowOverlap;
    /** The anchor may not move with the text (a binary Word shape's fAnchorLock). */
    public boolean anchorLocked;
    public boolean isInline;

    public ProcessorBase anchor;

    public double offsetX;
    public double offsetY;

    public float scale;

    boolean needsLayout;

    /**
     * Wrap polygon vertices, parallel to wrapYs and in the same coordinates as position. The edge
     * loops treat the last vertex as joined to the first.
     */
    float[] wrapXs;
    float[] wrapYs;
    /**
     * Largest polygon crossing x found by the latest collidesWithWrap call, later passed to
     * wrapMode.computeWrapX.
     */
    double maxWrapX;

    /**
     * Clearances around the box used by the overlap tests. topMargin and bottomMargin widen the
     * vertical band; leftMargin and rightMargin widen the horizontal span.
     */
    public int topMargin = 72;
    public int bottomMargin = 72;
    public int leftMargin = 184;
    public int rightMargin = 184;

    /**
     * When non-null, overlapsRow and placeAvoidingOverlap call appliesToPage on it and then report
     * no overlap.
     */
    PageItem constraint;
    /**
     * Set by updateWrapType, and applyWrapFlags may then override it from the anchor target's bit
     * flags.
     */
    protected WrapMode2 wrapMode = WrapMode2.UNKNOWN;
    public boolean fixedPosition = false;
    public boolean active;
    /**
     * When true, width() and height() skip the quarter-turn swap of the horizontal and vertical
     * extents.
     */
    boolean lockedLayout;

    private int topOffset;
    private int bottomOffset;
    /**
     * When true, layoutContent does not store the anchor.
     */
    public boolean suppressed = false;
    /**
     * Drives shouldReflow: 0 and 1 always reflow, 4 reflows only with ignoreWrap, and 3 depends on
     * lastCheckPos.
     */
    public int refType = 4;

    int lastLeft = -1;
    int anchorIndex = -1;
    boolean wrapDirty = false;

    FloatingBox layoutInfo;
    public int contentId;

    /**
     * Copied from anchor.target.cursorIndex by syncCellIndex.
     */
    int cellIndex = -1;
    boolean wrapThrough = false;
    /**
     * Set by updateWrapEnabled. When false, computeBoxPosition skips the table-column clamping.
     */
    boolean wrapEnabled = true;

    /**
     * Start inverted (min at Integer.MAX_VALUE, max at -1), so the spans from getVerticalSpan and
     * getHorizontalSpan are negative until both are assigned.
     */
    Vector22 minBounds = new Vector22(Integer.MAX_VALUE, Integer.MAX_VALUE);
    Vector22 maxBounds = new Vector22(-1, -1);

    public boolean ignoreWrap = false;

    /**
     * Anchor position captured by shouldReflow for refType 3. Nothing in this class clears it, so
     * after the first capture, later checks compare against that snapshot.
     */
    private Vector22 lastCheckPos = null;
    /**
     * Read by width(), height() and the rotation helpers, so it must be non-null before any size
     * is asked for.
     */
    DocumentContext context = null;

    /**
     * Top-left corner of the box. The overlap tests treat exactly (0,0) as not yet placed.
     */
    public Vector22 position = new Vector22(0, 0);

    // Tests the line at pos (at its descent and at pos.y + offset) against the
    // wrap polygon; also records the largest crossing x in maxWrapX.
    private boolean collidesWithWrap(Vector22 prev, Vector22 pos, double offset, DocumentContext layout)
    {
        boolean collides = false;
        boolean collidesAtOffset = false;
        boolean leftEdge = false;
        boolean rightEdge = false;
        // i trails j, so each pass visits edge (i, j), starting with the closing edge from the
        // last vertex to the first.
        int i = wrapXs.length - 1;
        double position = pos.y + offset;
        // The first loop tests the line's baseline plus the previous line's largest descender; the
        // second loop tests pos.y + offset.
        double descent = pos.y + layout.prevMaxDescender;
        double wrapoffset = 0;
        layout.section.getRightEdge(layout);
        // Reset so that maxWrapX reflects only the crossings found in this call.
        maxWrapX = 0;
    
        //point w/in wrap polygon
        for (int j = 0; j < wrapXs.length; j++)
        {
            // Half-open crossing test: an edge counts when one end is strictly above y and the
            // other is at or below it. A vertex lying exactly on y is then counted once, and
            // horizontal edges never match, which keeps the division below from hitting zero.
            if ((wrapYs[j] < descent && wrapYs[i] >= descent) || (wrapYs[i] < descent && wrapYs[j] >= descent))
            {
                // Linear interpolation of the edge's x at height descent. For an edge from (10,0)
                // to (30,100) at y 50: 10 + 50*20/100 = 20.
                wrapoffset = wrapXs[j] + (descent - wrapYs[j]) * (wrapXs[i] - wrapXs[j]) / (wrapYs[i] - wrapYs[j]);
    
                if (wrapoffset > maxWrapX)
                {
                    maxWrapX = wrapoffset;
                }
                // With wrapSide 2, a crossing anywhere to the right of the line point counts as a
                // collision.
                if (pos.x < wrapoffset && wrapSide == 2)
                {
                    rightEdge = true;
                }
    
                // Crossings left of pos.x + leftMargin toggle collides, an even-odd inside test.
                // For a rectangle spanning x 100..200 with margin 0, pos.x 150 sees one crossing
                // on its left (true), while pos.x 250 sees two (false).
                if ((wrapoffset - leftMargin) < pos.x)
                {
                    if (!collides)
                    {
                        collides = true;
                    }
                    else
                    {
                        collides = false;
                    }
                    if (wrapoffset > maxWrapX)
                    {
                        maxWrapX = wrapoffset;
                    }
                    // Flags a polygon edge lying between prev.x and pos.x, within the margin. This
                    // means the stretch from the previous point to this one crosses the outline.
                    if (prev != null && (wrapoffset + leftMargin) > prev.x)
                    {
                        leftEdge = true;
                    }
                }
            }
            i = j;
        }
    
        // i still holds the last index from the first loop, so this pass starts from the same
        // closing edge.
        for (int j = 0; j < wrapXs.length; j++)
        {
            if ((wrapYs[j] < position && wrapYs[i] >= position) || (wrapYs[i] < position && wrapYs[j] >= position))
            {
                wrapoffset = wrapXs[j] + (position - wrapYs[j]) * (wrapXs[i] - wrapXs[j]) / (wrapYs[i] - wrapYs[j]);
    
                if (wrapoffset > maxWrapX)
                {
                    maxWrapX = wrapoffset;
                }
                if (pos.x < wrapoffset && wrapSide == 2)
                {
                    rightEdge = true;
                }
    
                if ((wrapoffset - leftMargin) < pos.x)
                {
                    if (!collidesAtOffset)
                    {
                        collidesAtOffset = true;
                    }
                    else
                    {
                        collidesAtOffset = false;
                    }
                    if (wrapoffset > maxWrapX)
                    {
                        maxWrapX = wrapoffset;
                    }
                    if (prev != null && (wrapoffset + leftMargin) > prev.x)
                    {
                        leftEdge = true;
                    }
                }
            }
            i = j;
        }
    
        if (wrapoffset > maxWrapX)
        {
            maxWrapX = wrapoffset;
        }
        // Any one hit, on either test height or from the edge flags, reports a collision.
        if (collides || collidesAtOffset || leftEdge || rightEdge)
        {
            return true;
        }
    
        return false;
    }

    //shift the path by the difference in the boxpoisitions
    private void shiftWrapPolygon(Vector22 oldPosition, Vector22 newPosition)
    {
        // Every vertex moves by the same delta. For example, moving from (100,200) to (130,180)
        // shifts each point by +30 in x and -20 in y.
        double xDiff = newPosition.x - oldPosition.x;
        double yDiff = newPosition.y - oldPosition.y;
    
        // A null wrapXs means the box has no polygon. wrapYs is indexed with the same length.
        if (wrapXs != null)
        {
            for (int i = 0, len = wrapXs.length; i < len; i++)
            {
                wrapXs[i] += xDiff;
                wrapYs[i] += yDiff;
            }
        }
    }

    /**
     * Mirrors the alignment by page parity: an even pageIndex uses the right-edge placement and an
     * odd one the left. alignHorizontalAlt does the reverse. computeBoxPosition uses these for mid
     * codes 5 and 4.
     */
    private Vector22 alignHorizontal(Vector22 pos, DocumentContext layout, int alignCode)
    {
        return layout.section.pageIndex % 2 == 0 ? computeRightPos(pos, layout, alignCode) : computeLeftPos(pos, layout, alignCode);
    }

    private Vector22 alignHorizontalAlt(Vector22 pos, DocumentContext layout, int alignCode)
    {
        return layout.section.pageIndex % 2 == 0 ? computeLeftPos(pos, layout, alignCode) : computeRightPos(pos, layout, alignCode);
    }

    /**
     * Vertical counterpart: an even pageIndex places by the bottom and an odd one by the top.
     * alignVerticalAlt swaps them. Used for cropBottom codes 5 and 4.
     */
    private Vector22 alignVertical(Vector22 pos, DocumentContext layout, int alignCode)
    {
        return layout.section.pageIndex % 2 == 0 ? computeBottomPos(pos, layout, alignCode) : computeTopPos(pos, layout, alignCode);
    }

    private Vector22 alignVerticalAlt(Vector22 pos, DocumentContext layout, int alignCode)
    {
        return layout.section.pageIndex % 2 == 0 ? computeTopPos(pos, layout, alignCode) : computeBottomPos(pos, layout, alignCode);
    }

    /**
     * Delegates to wrapMode with the box x, its width, the right margin, wrapThrough and the
     * maxWrapX left by the last collidesWithWrap call. Outside table cells, and when the current
     * flow list is not contained, the paragraph's hangingSpace is added. TOPBOTTOM always yields
     * -1.
     */
    public double computeWrapX(DocumentContext layoutState)
    {
        int width = width();
        double wrapX = wrapMode.computeWrapX(layoutState, position.x, width, rightMargin, wrapThrough, maxWrapX);
        double hangingOffset = layoutState.blockFormat.cellIndex <= 0 && !layoutState.containsFlow(layoutState.currentFlowList()) ? wrapX + layoutState.blockFormat.hangingSpace : wrapX;
        return wrapMode == WrapMode2.TOPBOTTOM ? -1 : hangingOffset;
    }

    public DrawingShape getAnchorBox()
    {
        return anchor.getTarget();
    }

    /**
     * Smallest x at which the polygon crosses the horizontal line y = pos, using the same
     * half-open edge test as collidesWithWrap. Returns 0 when nothing crosses. Requires wrapXs to
     * be non-null.
     */
    public double minWrapX(double pos)
    {
        int i = wrapXs.length - 1;
        double wrapoffset;
        double minOffset = 0;
    
        for (int j = 0; j < wrapXs.length; j++)
        {
            if ((wrapYs[j] < pos && wrapYs[i] >= pos) || (wrapYs[i] < pos && wrapYs[j] >= pos))
            {
                wrapoffset = wrapXs[j] + (pos - wrapYs[j]) * (wrapXs[i] - wrapXs[j]) / (wrapYs[i] - wrapYs[j]);
                // 0 doubles as "no crossing yet", so the first crossing seeds the minimum.
                if (minOffset == 0)
                {
                    minOffset = wrapoffset;
                }
                else
                {
                    minOffset = Math.min(minOffset, wrapoffset);
                }
            }
            i = j;
        }
        return minOffset;
    }

    public void applyWrap(DocumentContext layout)
    {
        wrapMode.apply(layout, this);
    }

    /**
     * Largest crossing x at height pos, with 0 when nothing crosses. It mirrors minWrapX and is
     * used by rightWrapEdge.
     */
    public double maxWrapXAt(double pos)
    {
        int i = wrapXs.length - 1;
        double wrapoffset;
        double value = 0;

        for (int j = 0; j < wrapXs.length; j++)
        {
            if ((wrapYs[j] < pos && wrapYs[i] >= pos) || wrapYs[i] < pos && wrapYs[j] >= pos)
            {
                wrapoffset = wrapXs[j] + (pos - wrapYs[j]) * (wrapXs[i] - wrapXs[j]) / (wrapYs[i] - wrapYs[j]);
                if (value == 0)
                {
                    value = wrapoffset;
                }
                else
                {
                    value = Math.max(value, wrapoffset);
                }
            }
            i = j;
        }
        return value;
    }

    /**
     * refType 0, 1, or 4 with ignoreWrap reflows unconditionally. For refType 3, the first call
     * made while forceMove is set snapshots anchorPos and returns true. After that it returns true
     * only while anchorPos equals the snapshot. Any other case returns false.
     */
    public boolean shouldReflow(DocumentContext state)
    {
        boolean reflow = false;

        if (refType == 1 || refType == 0 || (refType == 4 && ignoreWrap))
        {
            reflow = true;
        }
        else if (refType == 3 && lastCheckPos == null && state.blockFormat.forceMove)
        {
            // A copy, so that later changes to anchorPos cannot alter the snapshot it is compared
            // against.
            lastCheckPos = (Vector22)state.blockFormat.anchorPos.copyAsObject();

            reflow = true;
        }
        else if (refType == 3 && lastCheckPos != null && lastCheckPos.equals(state.blockFormat.anchorPos))
        {
            reflow = true;
        }

        return reflow;
    }

    /**
     * Returns the anchor's last group when the anchor is a GroupShape, and null otherwise.
     */
    public GroupShape getTextFrame()
    {
        if (anchor instanceof GroupShape)
        {
            return ((GroupShape)anchor).getLastGroup();
        }

        return null;
    }

    /**
     * Removes only the first PageElementAdapter whose element has this box's contentId. found is
     * needed because index ends at list.size() when nothing matches.
     */
    public void removeFromList(Vector list)
    {
        int index = 0;
        boolean found = false;
    
        for(index = 0; index < list.size(); index++)
        {
            Object tmp = list.elementAt(index);
    
            if(tmp instanceof PageElementAdapter && ((PageElementAdapter)tmp).element.contentId == contentId)
            {
                found = true;
                break;
            }
        }
    
        if(index >= 0 && found)
        {
            list.removeElementAt(index);
        }
    }

    public void clearAnchor()
    {
        anchor = null;
        anchorIndex = -1;
    }

    /**
     * Rebuilds wrapMode from isInline, wrapType and wrapSide. It starts at UNKNOWN, so any
     * combination not listed, such as wrapType 5 with wrapSide 3, stays UNKNOWN. isInline takes
     * precedence over everything else.
     */
    public void updateWrapType()
    {
        wrapMode = WrapMode2.UNKNOWN;

        if (isInline)
        {
            wrapMode = WrapMode2.INLINE;

            return;
        }

        switch (wrapType)
        {
            case 2:

                switch (wrapSide)
                {
                    case 1:
                        wrapMode = WrapMode2.SQUARE_WRAPLEFT;
                        break;
                    case 2:
                        wrapMode = WrapMode2.SQUARE_WRAPRIGHT;
                        break;
                    case 0:
                        wrapMode = WrapMode2.SQUARE_WRAPBOTH;
                        break;
                    case 3:
                        wrapMode = WrapMode2.SQUARE_WRAPLARGEST;
                        break;
                    default:
                        break;
                }

                break;

            // wrapType 4 gives the TIGHT variants and 5 the THROUGH variants. The THROUGH group
            // has no LARGEST case.
            case 4:

                switch (wrapSide)
                {
                    case 1:
                        wrapMode = WrapMode2.TIGHT_WRAPLEFT;
                        break;
                    case 2:
                        wrapMode = WrapMode2.TIGHT_WRAPRIGHT;
                        break;
                    case 0:
                        wrapMode = WrapMode2.TIGHT_WRAPBOTH;
                        break;
                    case 3:
                        wrapMode = WrapMode2.TIGHT_WRAPLARGEST;
                        break;
                    default:
                        break;
                }

                break;

            case 5:

                switch (wrapSide)
                {
                    case 1:
                        wrapMode = WrapMode2.THROUGH_WRAPLEFT;
                        break;
                    case 2:
                        wrapMode = WrapMode2.THROUGH_WRAPRIGHT;
                        break;
                    case 0:
                        wrapMode = WrapMode2.THROUGH_WRAPBOTH;
                        break;
                    default:
                        break;
                }

                break;

            case 1:
                wrapMode = WrapMode2.TOPBOTTOM;
                break;
            // wrapType 3 splits on behindDoc. applyWrapFlags can later override this choice.
            case 3:

                if (!behindDoc)
                {
                    wrapMode = WrapMode2.INFRONTOFTEXT;
                }
                else
                {
                    wrapMode = WrapMode2.BEHINDTEXT;
                }

                break;

            default:
                break;
        }
    }

    public WrapMode2 getWrapType()
    {
        return wrapMode;
    }

    /**
     * True when the horizontal position is derived from the paragraph anchor. That is mid 0 with
     * hRelativeTo 2, or a nonzero mid with alignment code 2, which computeLeftPos,
     * computeHorizontalCenterPos and computeRightPos resolve from anchorPos or the column's right
     * edge. Returns false without an anchor target.
     */
    public boolean isAnchoredMid()
    {
        boolean mid = true;

        if (anchor == null || anchor.target == null)
        {
            mid = false;
        }
        else
        {
            mid = ((anchor.target.mid == 0 && hRelativeTo == 2) || (anchor.target.mid != 0 && anchor.target.cropRight == 2)) ? true : false;
        }

        return mid;
    }

    /**
     * Requires anchor.target to be non-null whenever the anchor is set.
     */
    void syncCellIndex()
    {
        if (anchor != null)
        {
            cellIndex = anchor.target.cursorIndex;
        }
    }

    /**
     * True only when bits 21 and 5 of the target's pathWidth are both set.
     */
    boolean isLayoutInCell()
    {
        return anchor != null && ((anchor.target.pathWidth >> 21 & 1) == 1 ? true : false) && (anchor.target.pathWidth >> 5 & 1) == 1;
    }

    /**
     * Call this after updateWrapType, since it only refines its result. First, if bits 16 and 0 of
     * shadowMode are both set, the box becomes INLINE. Then, for wrapType 3 with pathWidth bit 21
     * set, bit 5 picks BEHINDTEXT or INFRONTOFTEXT regardless of behindDoc. Requires a non-null
     * anchor.
     */
    void applyWrapFlags()
    {
        if (wrapMode != WrapMode2.INLINE)
        {
            int ignoreWrapInTab = anchor.target.shadowMode & 1;

            if ((anchor.target.shadowMode >> 16 & 1) == 1 && ignoreWrapInTab == 1)
            {
                wrapMode = WrapMode2.INLINE;
            }
        }

        if (wrapMode != WrapMode2.INLINE && ((anchor.target.pathWidth >> 21 & 1) == 1 ? true : false) && wrapType == 3)
        {
            if (((anchor.target.pathWidth >> 5) & 1) == 1)
            {
                wrapMode = WrapMode2.BEHINDTEXT;
            }
            else
            {
                wrapMode = WrapMode2.INFRONTOFTEXT;
            }
        }
    }

    void updateWrapEnabled()
    {
        // Reset first, so a false left by an earlier call does not persist when bit 31 is clear.
        wrapEnabled = true;

        // Bit 31 is the int sign bit, so this branch runs only for negative pathWidth. There,
        // wrapEnabled follows bit 15.
        if ((anchor.target.pathWidth >> 31 & 1) == 1)
        {
            wrapEnabled = (anchor.target.pathWidth >> 15 & 1) == 1;
        }
    }

    public int getVerticalSpan()
    {
        return MathUtil.roundToInt(maxBounds.y - minBounds.y);
    }

    public int getHorizontalSpan()
    {
        return MathUtil.roundToInt(maxBounds.x - minBounds.x);
    }

    /**
     * Returns its argument so the call can sit inside an expression.
     */
    public int setHorizontalStart(int leftOffset)
    {
        leftOffsetStart = leftOffset;

        return leftOffset;
    }

    /**
     * For sectionIndex 1 the left offset is recomputed from all four stored offsets through
     * horizontalCenter; otherwise the raw value is returned. computeTopOffset, computeRightOffset
     * and computeBottom follow the same pattern with their own helpers.
     */
    public int computeLeftOffset(int sectionIndex)
    {
        if (sectionIndex == 1)
        {
            return horizontalCenter(leftOffsetStart, topOffset, rightOffsetStart, bottomOffset);
        }

        return leftOffsetStart;
    }

    public int setTopOffset(int topOffset)
    {
        this.topOffset = topOffset;

        return topOffset;
    }

    public int computeTopOffset(int sectionIndex)
    {
        if (sectionIndex == 1)
        {
            return computeXOffset(leftOffsetStart, topOffset, rightOffsetStart, bottomOffset);
        }

        return topOffset;
    }

    public void setRightOffsetStart(int rightOffset)
    {
        rightOffsetStart = rightOffset;
    }

    public int computeRightOffset(int sectionIndex)
    {
        if (sectionIndex == 1)
        {
            return verticalCenter(leftOffsetStart, topOffset, rightOffsetStart, bottomOffset);
        }

        return rightOffsetStart;
    }

    /**
     * Alignment code: 0 uses the section left margin, 1 the page edge (0), 2 anchorPos.x plus
     * firstIndent, and 3 keeps x. y is untouched and a new vector is returned.
     */
    public Vector22 computeLeftPos(Vector22 pos, DocumentContext state, int alignmentAdjust)
    {
        Vector22 adjustedPos = new Vector22(pos.x, pos.y);

        switch (alignmentAdjust)
        {
            case 0:
                adjustedPos.x = state.section.leftMarginFor(state.section.sectionIndex);
                break;
            case 1:
                adjustedPos.x = 0;
                break;
            case 2:
                adjustedPos.x = state.blockFormat.anchorPos.x + state.blockFormat.firstIndent;
                break;
            case 3:
                adjustedPos.x = adjustedPos.x;
                break;
            default:
                break;
        }

        return adjustedPos;
    }

    /**
     * Changes pos in place and returns it. The allowed x range is the column's min/max x, or
     * 0..pageWidth without a column. The left check wins, so with range 0..500 and width 100, x
     * 450 becomes 400 but x -20 becomes 0.
     */
    Vector22 clampToWrapBounds(Vector22 pos, DocumentContext state, ContentFlow colInfo)
    {
        double minOffset = 0;
        double maxOffset = 0;
        int adjustedPos = width();
        height();

        if (colInfo != null)
        {
            minOffset = colInfo.getMinX();
            maxOffset = colInfo.getMaxX();
        }
        else
        {
            maxOffset = state.section.pageWidth;
        }

        if (pos.x < minOffset)
        {
            pos.x = minOffset;
        }
        else if ((pos.x + adjustedPos) > maxOffset)
        {
            pos.x = maxOffset - adjustedPos;
        }

        return pos;
    }

    /**
     * Horizontal placement comes from target.mid: 0 uses the stored offsets relative to
     * hRelativeTo, and 1 to 5 use left, center, right or parity-mirrored alignment with
     * target.cropRight as the alignment code. Vertical placement uses cropBottom and adjustFlagA
     * in the same way. Example: hRelativeTo 2, anchorPos.x 300 and a left offset of 50 give x 350.
     */
    public Vector22 computeBoxPosition(Vector22 pos, DocumentContext layoutState, DrawingShape target)
    {
        Vector22 movedPos = new Vector22(pos.x, pos.y);
        TableLayout table = null;

        switch (target.mid)
        {
            case 0:

                if (hRelativeTo == 0)
                {
                    movedPos.x = layoutState.section.leftMarginFor(layoutState.section.sectionIndex) + computeLeftOffset(layoutState.section.sectionIndex);
                }
                else if (hRelativeTo == 1)
                {
                    movedPos.x = computeLeftOffset(layoutState.section.sectionIndex);
                }
                else if (hRelativeTo == 2)
                {
                    movedPos.x = layoutState.blockFormat.anchorPos.x + computeLeftOffset(layoutState.section.sectionIndex);
                }

                // A separate if, not part of the chain: hRelativeTo 3 adds the offset to the
                // incoming x. Values outside 0..3 leave x as passed in.
                if (hRelativeTo == 3)
                {
                    movedPos.x += computeLeftOffset(layoutState.section.sectionIndex);
                }

                break;

            case 1:
                movedPos = computeLeftPos(movedPos, layoutState, target.cropRight);
                break;
            case 2:
                movedPos = computeHorizontalCenterPos(movedPos, layoutState, target.cropRight);
                break;
            case 3:
                movedPos = computeRightPos(movedPos, layoutState, target.cropRight);
                break;
            case 4:
                movedPos = alignHorizontalAlt(movedPos, layoutState, target.cropRight);
                break;
            case 5:
                movedPos = alignHorizontal(movedPos, layoutState, target.cropRight);
                break;
            default:
                break;
        }

        switch (target.cropBottom)
        {
            case 0:

                if (vRelativeTo == 0)
                {
                    movedPos.y = layoutState.section.topMarginFor(layoutState.section.sectionIndex) + computeTopOffset(layoutState.section.sectionIndex);
                }
                else if (vRelativeTo == 1)
                {
                    movedPos.y = computeTopOffset(layoutState.section.sectionIndex);
                }
                else if (vRelativeTo == 2)
                {
                    movedPos.y = layoutState.blockFormat.anchorPos.y + computeTopOffset(layoutState.section.sectionIndex);
                }

                if (vRelativeTo == 3)
                {
                    movedPos.y += computeTopOffset(layoutState.section.sectionIndex);
                }

                break;

            case 1:
                movedPos = computeTopPos(movedPos, layoutState, target.adjustFlagA);
                break;
            case 2:
                movedPos = computeVerticalCenterPos(movedPos, layoutState, target.adjustFlagA);
                break;
            case 3:
                movedPos = computeBottomPos(movedPos, layoutState, target.adjustFlagA);
                break;
            case 4:
                movedPos = alignVerticalAlt(movedPos, layoutState, target.adjustFlagA);
                break;
            case 5:
                movedPos = alignVertical(movedPos, layoutState, target.adjustFlagA);
                break;
            default:
                break;
        }

        // Inside a table, keep the box within the current column
        if ((table = layoutState.currentTable()) != null && wrapEnabled && !shouldReflow(layoutState) && !table.floating && wrapMode != WrapMode2.INFRONTOFTEXT && wrapMode != WrapMode2.BEHINDTEXT)
        {
            // Reached only when wrapping is enabled, shouldReflow is false, the table is not
            // floating and the box is neither in front of nor behind text. Because of
            // short-circuiting, shouldReflow, which can snapshot lastCheckPos, runs only when a
            // table is current and wrapping is enabled. Both clamps change movedPos in place.
            ContentFlow colInfo = layoutState.currentFlowObject();

            clampToWrapBounds(movedPos, layoutState, colInfo);

            clampToWrapVertical(movedPos, layoutState, colInfo);
        }

        DebugLog2.log(3, "Box: contentID = %d, box position x/y = %.3f,%.3f\n", contentId, movedPos.x, movedPos.y);

        return movedPos;
    }

    /**
     * Places the box with its bottom edge on bodyBottom: bodyBottom 700 and height 100 put the top
     * at 600. With ignoreBottomMargin set, the anchor's picture fill is shifted by bodyBottom
     * minus the bottomMargin parameter, which shadows the field. The content is then stored.
     * Nothing happens while the writer is suppressed.
     */
    @Override
    public void renderRegion(double boxLeft, double bodyBottom, boolean ignoreBottomMargin, double bottomMargin, DocumentContext state) throws ParseException2
    {
        if (!state.writer.isSuppressed())
        {
            double delta = 0;

            if (ignoreBottomMargin)
            {
                delta = bodyBottom - bottomMargin;
            }

            renderItem(new Vector22(boxLeft, bodyBottom - height()), state);

            // Unlike renderItem, this line requires a non-null anchor.
            if (ignoreBottomMargin && anchor.target.pictureFill != null)
            {
                anchor.target.pictureFill.shift(delta);
            }

            layoutContent(state, false);
        }
    }

    /**
     * Records a copy of pos as the new position, moves the wrap polygon by the difference from the
     * previous position, and gives the anchor both the new and the previous position.
     */
    @Override
    public void renderItem(Vector22 pos, DocumentContext state)
    {
        Vector22 oldPosition = position;
        Vector22 prevPosition = Vector22.copy(position);
        position = (Vector22)pos.copyAsObject();

        // Update the wrap polygon if any
        shiftWrapPolygon(prevPosition, pos);

        DebugLog2.log(3, "Updating boxPosition: contentID = %d, new position x/y = %f,%f\n", contentId, pos.x, pos.y);

        if (anchor != null)
        {
            anchor.apply(pos, prevPosition, state);
        }
    }

    /**
     * Translates the writer only for a nonzero offset, then stores the content through
     * layoutContent.
     */
    public void translateBy(DocumentContext state, int x, int y) throws ParseException2
    {
        if (x != 0 || y != 0)
        {
            state.writer.translate(x, y);
        }

        layoutContent(state, false);
    }

    /**
     * Vertical test: the line top (plus the descender when nested) or line.y + prevHeight must
     * fall within [position.y - topMargin, position.y + height + bottomMargin). With y 200,
     * margins 72 and height 100 that band is [128, 372). When anchored, only this test counts.
     * Otherwise wrap-through boxes of type 4 or 5 use the polygon. All other boxes also need the
     * line start inside the widened box span, or prev.x..line.x covering the whole box.
     */
    public boolean overlapsRow(Vector22 prev, Vector22 line, double prevHeight, boolean anchored, DocumentContext state)
    {
        Vector22 adjustedLeading = new Vector22(line.x, line.y);

        if (state.section.nestingLevel > 0)
        {
            adjustedLeading.y = adjustedLeading.y + state.prevMaxDescender;
        }

        if ((position.x == 0 && position.y == 0))
        {
            return false;
        }

        if (constraint != null)
        {
            constraint.appliesToPage(state.section.pageIndex, state);

            return false;
        }

        double boxRight = position.x + 0 + width() + rightMargin;
        double boxBottom = position.y + height() + bottomMargin;

        boolean overlaps = false;

        if (adjustedLeading.y >= position.y - topMargin && adjustedLeading.y < boxBottom)
        {
            overlaps = true;
        }
        if (!overlaps && prevHeight != 0 && line.y + prevHeight >= position.y - topMargin && line.y + prevHeight < boxBottom)
        {
            overlaps = true;
        }

        if (!anchored)
        {
            if (wrapThrough && (wrapType == 4 || wrapType == 5))
            {
                overlaps = collidesWithWrap(prev, line, prevHeight, state);
            }
            else
            {
                if (overlaps)
                {
                    double diff = line.x - prev.x;

                    if (adjustedLeading.x > position.x - leftMargin && adjustedLeading.x < boxRight)
                    {
                        return true;
                    }
                    else if (prev.x <= position.x - leftMargin && line.x >= boxRight)
                    {
                        return true;
                    }
                }

                return false;
            }
        }
        return overlaps;
    }

    /**
     * Same vertical band as overlapsRow. adjustedLeading is a local copy of line, so the returned
     * boolean is the only result the caller gets. A box that shares layoutItem's exact position
     * reports no overlap.
     */
    public boolean placeAvoidingOverlap(DocumentContext state, FloatingBox layoutItem, Vector22 line, double prevHeight)
    {
        boolean wrapPos = false;
        Vector22 adjustedLeading = new Vector22(line.x, line.y);

        if (state.section.nestingLevel > 0)
        {
            adjustedLeading.y = adjustedLeading.y + state.prevMaxDescender;
        }

        if ((position.x == 0 && position.y == 0))
        {
            return false;
        }

        if (constraint != null)
        {
            constraint.appliesToPage(state.section.pageIndex, state);

            return false;
        }

        if (layoutItem != null && position.x == layoutItem.position.x && position.y == layoutItem.position.y)
        {
            return false;
        }

        if (wrapThrough && (wrapType == 4 || wrapType == 5))
        {
            return collidesWithWrap(null, line, prevHeight, state);
        }

        if (layoutItem != null && layoutItem.hRelativeTo == 2)
        {
            Math.abs(wrapGap);
        }

        double boxRight = position.x + width() + rightMargin;
        double boxBottom = position.y + height() + bottomMargin;

        if (adjustedLeading.y >= position.y - topMargin && adjustedLeading.y < boxBottom)
        {
            wrapPos = true;
        }
        if (!wrapPos && prevHeight != 0 && line.y + prevHeight >= position.y - topMargin && line.y + prevHeight < boxBottom)
        {
            wrapPos = true;
        }

        // TOPBOTTOM with no layoutItem: an overlap when the box starts inside the edge span, ends
        // inside it, or spans it completely.
        if (wrapPos && layoutItem == null && wrapMode == WrapMode2.TOPBOTTOM)
        {
            if ((position.x >= state.section.getLeftEdge(state) && position.x < state.section.getRightEdge(state)) || ((boxRight >= state.section.getLeftEdge(state) && boxRight <= state.section.getRightEdge(state))) || ((position.x <= state.section.getLeftEdge(state) && boxRight >= state.section.getRightEdge(state))))
            {
                adjustedLeading.y = boxBottom + 1;
                adjustedLeading.x = state.section.getLeftEdge(state);

                return true;
            }

            return false;
        }

        // Other modes leave the horizontal test to wrapMode.overlaps, using the line x and the box
        // span widened by leftMargin and rightMargin.
        if (wrapPos && wrapMode.overlaps(adjustedLeading.x, position.x - leftMargin, boxRight))
        {
            adjustedLeading.x = boxRight + 1;
            // Without a layoutItem the limit is the section's right edge; with one it is the
            // column's right edge.
            double limitRight = ( layoutItem == null ? state.section.getRightEdge(state) : state.section.getColumnRight(state) );

            if (adjustedLeading.x >= limitRight)
            {
                // no room to the right, so go back to the line start
                adjustedLeading.x = state.section.getLeftEdge(state);

                // Outside table cells, the restart x also includes the paragraph's total indent.
                if (state.blockFormat.cellIndex <= 0)
                {
                    adjustedLeading.x += state.blockFormat.getTotalIndent();
                }
                // now check if we overlap vertically
                if (adjustedLeading.y + prevHeight >= position.y - topMargin && adjustedLeading.y + prevHeight < boxBottom)
                {
                    adjustedLeading.y = boxBottom + 1;
                }
            }
            return true;
        }
        return false;
    }

    public void setBottomOffset(int bottomOffset)
    {
        this.bottomOffset = bottomOffset;
    }

    /**
     * Clamps against the page bounds only, because no column is passed, and changes position in
     * place.
     */
    Vector22 anchorAndClamp(Vector22 position, DocumentContext state)
    {
        clampToWrapBounds(position, state, (ContentFlow)null);
        clampToWrapVertical(position, state, null);

        return position;
    }

    /**
     * Alignment code: 0 uses the section top margin, 1 the page top (0), 2 anchorPos.y, and 3
     * keeps y.
     */
    public Vector22 computeTopPos(Vector22 pos, DocumentContext state, int alignmentAdjust)
    {
        Vector22 adjustedPos = new Vector22(pos.x, pos.y);

        switch (alignmentAdjust)
        {
            case 0:
                adjustedPos.y = state.section.topMarginFor(state.section.sectionIndex);
                break;
            case 1:
                adjustedPos.y = 0;
                break;
            case 2:
                adjustedPos.y = state.blockFormat.anchorPos.y;
                break;
            case 3:
                adjustedPos.y = adjustedPos.y;
                break;
            default:
                break;
        }

        return adjustedPos;
    }

    /**
     * The default range is 0..pageHeight. A CellLayoutAdapter narrows it to the cell's own y span,
     * but its bottom limit is not applied, so a box can extend below the cell. Example on a
     * 792-high page: height 100 at y 750 moves to 692.
     */
    Vector22 clampToWrapVertical(Vector22 pos, DocumentContext state, ContentFlow colInfo)
    {
        double minY = 0;
        double maxY = 0;

        width();
        int heightVal = height();

        maxY = state.section.pageHeight;

        if (colInfo != null)
        {
            if (colInfo instanceof CellLayoutAdapter)
            {
                CellLayoutAdapter layoutBox = (CellLayoutAdapter)colInfo;
                minY = layoutBox.metrics.position.y;
                maxY = layoutBox.metrics.position.y + layoutBox.metrics.height;
            }
        }
        else
        {
            maxY = state.section.pageHeight;
        }

        if (pos.y < minY)
        {
            pos.y = minY;
        }
        else if ((pos.y + heightVal) > maxY && !(colInfo instanceof CellLayoutAdapter))
        {
            pos.y = maxY - heightVal;
        }

        return pos;
    }

    /**
     * Sets the box, the anchor target's position and its offset to separate copies of pos, so none
     * of them alias each other. Unlike renderItem, the wrap polygon is not shifted.
     */
    @Override
    public void removeItem(Vector22 pos)
    {
        position = (Vector22)pos.copyAsObject();
        anchor.target.position = (Vector22)pos.copyAsObject();
        anchor.target.offset = (Vector22)pos.copyAsObject();
    }

    /**
     * Stores through the anchor only when the writer is not suppressed, this box is not suppressed
     * and an anchor exists. b is passed through unchanged.
     */
    public void layoutContent(DocumentContext layoutState, boolean b) throws ParseException2
    {
        if (!layoutState.writer.isSuppressed())
        {
            if (!suppressed && anchor != null)
            {
                anchor.store(layoutState, b);
            }
        }
    }

    public int computeBottom(int sectionIndex)
    {
        return sectionIndex == 1 ? computeYOffset(leftOffsetStart, topOffset, rightOffsetStart, bottomOffset) : bottomOffset;
    }

    /**
     * Puts the box's bottom on a reference line by subtracting the unswapped vertical extent: 0
     * uses page height minus the bottom margin, 1 the page height, 2 the paragraph endPos.y, and 3
     * moves up from the current y. With 792, 72 and extent 100, code 0 gives 620.
     */
    public Vector22 computeBottomPos(Vector22 pos, DocumentContext state, int alignmentAdjust)
    {
        Vector22 adjustedPos = new Vector22(pos.x, pos.y);

        switch (alignmentAdjust)
        {
            case 0:
                adjustedPos.y = state.section.pageHeight - state.section.bottomMarginFor(state.section.sectionIndex) - (computeBottom(state.section.sectionIndex) - computeTopOffset(state.section.sectionIndex));
                break;
            case 1:
                adjustedPos.y = state.section.pageHeight - (computeBottom(state.section.sectionIndex) - computeTopOffset(state.section.sectionIndex));
                break;
            case 2:
                adjustedPos.y = state.blockFormat.endPos.y - (computeBottom(state.section.sectionIndex) - computeTopOffset(state.section.sectionIndex));
                break;
            case 3:
                adjustedPos.y -= computeBottom(state.section.sectionIndex) - computeTopOffset(state.section.sectionIndex);
                break;
            default:
                break;
        }

        return adjustedPos;
    }

    /**
     * When context.unrotated is set this returns its second argument, so computeLeftOffset yields
     * topOffset. Otherwise it takes the y of DrawingShape.midpointOffset minus half the
     * first-to-third distance, and the int halving truncates (101 becomes 50).
     */
    public int horizontalCenter(int owner, int target, int wrapVertLeft, int wrapVertRight)
    {
        return !context.unrotated ? (int)(DrawingShape.midpointOffset(owner, target, wrapVertLeft, wrapVertRight, new Vector22(owner, target)).y - Math.abs(wrapVertLeft - owner) / 2) : target;
    }

    /**
     * Puts the box's right edge on a reference x by subtracting the horizontal extent: 0 uses
     * pageWidth minus the right margin, 1 pageWidth, and 2 the column right (the section right
     * edge during a layout pass) minus spacingBefore. Code 3 keeps x. With 612, 72 and extent 200,
     * code 0 gives 340.
     */
    public Vector22 computeRightPos(Vector22 pos, DocumentContext state, int alignmentAdjust)
    {
        Vector22 adjustedPos = new Vector22(pos.x, pos.y);
        int secIndex = state.section.sectionIndex;
        double adjustedFormEnd = state.section.getColumnRight(state) - state.blockFormat.spacingBefore;

        if (state.layoutPass)
        {
            adjustedFormEnd = state.section.getRightEdge(state) - state.blockFormat.spacingBefore;
        }

        switch (alignmentAdjust)
        {
            case 0:
                adjustedPos.x = state.section.pageWidth - state.section.rightMarginFor(secIndex) - (computeRightOffset(secIndex) - computeLeftOffset(secIndex));
                break;
            case 1:
                adjustedPos.x = state.section.pageWidth - (computeRightOffset(secIndex) - computeLeftOffset(secIndex));
                break;
            case 2:
                adjustedPos.x = adjustedFormEnd - (computeRightOffset(secIndex) - computeLeftOffset(secIndex));
                break;
            case 3:
                adjustedPos.x = adjustedPos.x;
                break;
            default:
                break;
        }

        return adjustedPos;
    }

    /**
     * Serves as the top offset for sectionIndex 1. When unrotated, it measures the third argument
     * from contentHeight (hRelativeTo 0) or pageHeight (1), or negates it (2 or 3); any other
     * value gives -1. For example, hRelativeTo 1, pageHeight 792 and 300 give 492.
     */
    public int computeXOffset(int owner, int target, int wrapVertLeft, int wrapVertRight)
    {
        if (context.unrotated)
        {
            return hRelativeTo == 0 ? context.section.contentHeight - wrapVertLeft : hRelativeTo == 1 ? context.section.pageHeight - wrapVertLeft : hRelativeTo == 2 || hRelativeTo == 3 ? -wrapVertLeft : -1;
        }

        int offset = (int)(DrawingShape.midpointOffset(owner, target, wrapVertLeft, wrapVertRight, new Vector22(owner, target)).x + Math.abs(wrapVertRight - target) / 2);

        return hRelativeTo == 0 ? context.section.contentHeight - offset : hRelativeTo == 1 ? context.section.pageHeight - offset : hRelativeTo == 2 || hRelativeTo == 3 ? -offset : -1;
    }

    /**
     * The margin passed to wrapMode is the box height, or for wrap-through boxes of type 4 or 5
     * the current line height with the descender. For wrapType 4 or 5, a result at or below the
     * box bottom becomes bottom + 72, so y 200 and height 100 give 372.
     */
    public double computeWrapBottom(DocumentContext state)
    {
        double boxHeight = height();
        double margin = boxHeight;

        if (!wrapThrough || (wrapType != 4 && wrapType != 5))
        {
            margin = boxHeight;
        }
        else
        {
            margin = state.lineHeightWith(state.prevMaxDescender);
        }

        double wrapBottom = wrapMode.computeWrapBottom(state, position.y, margin, bottomMargin);

        return wrapBottom >= position.y + height() && (wrapType == 4 || wrapType == 5) ? position.y + height() + 72 : wrapBottom;
    }

    /**
     * When unrotated this returns its fourth argument, so computeRightOffset yields bottomOffset.
     * Otherwise it takes the midpoint y plus half the first-to-third distance.
     */
    public int verticalCenter(int owner, int target, int wrapVertLeft, int wrapVertRight)
    {
        return !context.unrotated ? (int)(DrawingShape.midpointOffset(owner, target, wrapVertLeft, wrapVertRight, new Vector22(owner, target)).y + Math.abs(wrapVertLeft - owner) / 2) : wrapVertRight;
    }

    /**
     * Serves as the bottom offset for sectionIndex 1. It mirrors computeXOffset, but uses the
     * first argument when unrotated and subtracts the half distance when rotated.
     */
    public int computeYOffset(int owner, int target, int wrapVertLeft, int wrapVertRight)
    {
        if (context.unrotated)
        {
            return hRelativeTo == 0 ? context.section.contentHeight - owner : hRelativeTo == 1 ? context.section.pageHeight - owner : hRelativeTo == 2 || hRelativeTo == 3 ? -owner : -1;
        }

        int offset = (int)(DrawingShape.midpointOffset(owner, target, wrapVertLeft, wrapVertRight, new Vector22(owner, target)).x - Math.abs(wrapVertRight - target) / 2);

        return hRelativeTo == 0 ? context.section.contentHeight - offset : hRelativeTo == 1 ? context.section.pageHeight - offset : hRelativeTo == 2 || hRelativeTo == 3 ? -offset : -1;
    }

    /**
     * Both arguments are y values passed to minWrapX. A positive crossing is preferred, and the
     * smaller one wins when both are positive. The result is shifted left by leftMargin: crossings
     * 120 and 100 with margin 10 give 90. Without any crossing it falls back to the box's left
     * edge minus the margin.
     */
    public double leftWrapEdge(double listIndent, double listIndentAdjust)
    {
        double leftWrap = minWrapX(listIndent);
        double rightWrap = minWrapX(listIndentAdjust);

        if (leftWrap <= 0 && rightWrap > 0)
        {
            // only the second edge is valid
        }
        else if (leftWrap > 0 && rightWrap <= 0)
        {
            rightWrap = leftWrap;
        }
        else if (leftWrap > 0 && rightWrap > 0)
        {
            rightWrap = Math.min(leftWrap, rightWrap);
        }
        else
        {
            rightWrap = leftWrap;
        }

        return rightWrap <= 0 ? position.x - leftMargin : rightWrap - leftMargin;
    }

    /**
     * Vertical extent, bottom minus top. When the anchor target is quarter-turned and the layout
     * is not locked, the horizontal extent is used instead. Needs both context and anchor.
     */
    @Override
    public int height()
    {
        int h = computeBottom(context.section.sectionIndex) - computeTopOffset(context.section.sectionIndex);

        return anchor.target.isQuarterTurned() && !lockedLayout ? computeRightOffset(context.section.sectionIndex) - computeLeftOffset(context.section.sectionIndex) : h;
    }

    /**
     * Like leftWrapEdge but takes the larger crossing and adds rightMargin. Without any crossing
     * it falls back to the box's right edge plus the margin.
     */
    public double rightWrapEdge(double listIndent, double listIndentAdjust)
    {
        double leftWrap = maxWrapXAt(listIndent);
        double rightWrap = maxWrapXAt(listIndentAdjust);

        if (leftWrap <= 0 && rightWrap > 0)
        {
            // only the second edge is valid
        }
        else if (leftWrap > 0 && rightWrap <= 0)
        {
            rightWrap = leftWrap;
        }
        else if (leftWrap > 0 && rightWrap > 0)
        {
            rightWrap = Math.max(leftWrap, rightWrap);
        }
        else
        {
            rightWrap = leftWrap;
        }

        return rightWrap <= 0 ? position.x + width() + rightMargin : rightWrap + rightMargin;
    }

    /**
     * Centers the box on a reference span by subtracting half the horizontal extent (int-halved):
     * 0 uses the span between the margins, 1 the page, and 2 the span from anchorPos.x plus
     * firstIndent to the column right. With 612, margins of 72 and extent 200, code 0 gives 306 -
     * 100 = 206.
     */
    public Vector22 computeHorizontalCenterPos(Vector22 pos, DocumentContext state, int alignmentAdjust)
    {
        Vector22 adjustedPos = new Vector22(pos.x, pos.y);
        double adjustedFormEnd = state.section.getColumnRight(state) - state.blockFormat.spacingBefore;

        if (state.layoutPass)
        {
            adjustedFormEnd = state.section.getRightEdge(state) - state.blockFormat.spacingBefore;
        }

        int adjust = (computeRightOffset(state.section.sectionIndex) - computeLeftOffset(state.section.sectionIndex)) / 2;

        switch (alignmentAdjust)
        {
            case 0:
                adjustedPos.x = (state.section.pageWidth - state.section.rightMarginFor(state.section.sectionIndex) + state.section.leftMarginFor(state.section.sectionIndex)) / 2 - adjust;
                break;
            case 1:
                adjustedPos.x = state.section.pageWidth / 2 - adjust;
                break;
            case 2:
                adjustedPos.x = (adjustedFormEnd + state.blockFormat.anchorPos.x + state.blockFormat.firstIndent) / 2.0 - adjust;
                break;
            case 3:
                adjustedPos.x = adjustedPos.x;
                break;
            default:
                break;
        }

        return adjustedPos;
    }

    /**
     * Vertical centering: 0 uses the span between the top and bottom margins, 1 the page, 2 the
     * span from anchorPos.y to endPos.y, and 3 moves up by half the extent. With 792, margins of
     * 72 and extent 100, code 0 gives 396 - 50 = 346.
     */
    public Vector22 computeVerticalCenterPos(Vector22 pos, DocumentContext state, int alignmentAdjust)
    {
        Vector22 adjustedPos = new Vector22(pos.x, pos.y);
        int adjust = (computeBottom(state.section.sectionIndex) - computeTopOffset(state.section.sectionIndex)) / 2;

        switch (alignmentAdjust)
        {
            case 0:
                adjustedPos.y = (state.section.pageHeight - state.section.bottomMarginFor(state.section.sectionIndex) + state.section.topMarginFor(state.section.sectionIndex)) / 2 - adjust;
                break;
            case 1:
                adjustedPos.y = state.section.pageHeight / 2 - adjust;
                break;
            case 2:
                adjustedPos.y = (state.blockFormat.endPos.y + state.blockFormat.anchorPos.y) / 2.0 - adjust;
                break;
            case 3:
                adjustedPos.y -= (double) adjust;
                break;
            default:
                break;
        }

        return adjustedPos;
    }

    /**
     * Horizontal extent, right minus left, swapped with the vertical extent under the same
     * quarter-turn rule as height().
     */
    @Override
    public int width()
    {
        int w = computeRightOffset(context.section.sectionIndex) - computeLeftOffset(context.section.sectionIndex);

        return anchor.target.isQuarterTurned() && !lockedLayout ? computeBottom(context.section.sectionIndex) - computeTopOffset(context.section.sectionIndex) : w;
    }

}
