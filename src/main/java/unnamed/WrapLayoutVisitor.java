package unnamed;

import java.util.List;

/**
 * Builds a drawing's layout from parsed elements. Each visitor updates the inherited edges, wrap
 * style, wrap type and wrap side. applyElement then registers the finished drawing with the
 * context. wrapType codes used here: 1 top and bottom, 2 square, 3 none, 4 tight, 5 through.
 * wrapSide codes: 0 both, 1 left, 2 right, 3 largest.
 */
public class WrapLayoutVisitor extends Drawing {
    /**
     * Guards against re-entering a guarded element.
     */
    private boolean inProgress = false;
    private DocumentContext context;
    /**
     * Taken from a frame's zIndex. A negative value makes applyElement set behindText.
     */
    int zOrder;
    private ElementBuilder settings;

    private WrapLayoutVisitor() {
        /* Do not allow default construction. */
    }

    public WrapLayoutVisitor(DocumentContext context, ElementBuilder settings) {
        this.context = context;
        this.settings = settings;

        // Starts as UNKNOWN and inline. applyElement resolves a style that is still UNKNOWN after
        // dispatch.
        wrapStyle = WrapMode2.UNKNOWN;
        isInline = true;
    }

    private boolean isNonNull(SimpleElement simpleObject) {
        return (simpleObject != null);
    }

    /**
     * A null list is a no-op. Items that are not ChildElement3 are skipped, and dispatch results
     * are ignored.
     */
    private void visitChildren(List wrapped) {
        if (wrapped == null)
            return;
        for (int m = 0; m < wrapped.size(); m++) {
            Object item = wrapped.get(m);
            if (item instanceof ChildElement3) {
                dispatch((ChildElement3) item);
            }
        }
    }

    private boolean visitFrame(FrameElement frame) {
        applyFrame(new ShapeStyle(frame.style));
        visitChildren(frame.children);
        return true;
    }

    private boolean visitBookmark(BookmarkElement bookmark) {
        return true;
    }

    /**
     * The shape type's style and children are applied before the picture's own style, so the
     * picture's values override them.
     */
    private boolean visitPicture(PictureElement picture) {
        // Look up the shape type of this picture
        ElementRecord record = context.shapeTypes.find(picture.type);
        if (record != null) {
            // Apply the shape type's settings first.
            applyFrame(new ShapeStyle(record.style));
            visitChildren(record.children);
        }

        // Record any specifics for this picture
        applyFrame(new ShapeStyle(picture.style));
        // Ignore any text
        ignoreText(picture.text);

        // Process any children
        visitChildren(picture.children);
        return true;
    }

    private boolean visitPosition(PositionElement position) {
        // Record any specifics for this position
        applyFrame(new ShapeStyle(position.style));

        // Get the positions
        Measure2[] y = Measure2.parseList(position.from);
        // "from" feeds the vertical pair and "to" the horizontal pair. There is no length check,
        // so both lists need at least two entries.
        Measure2[] x = Measure2.parseList(position.to);

        // Example: from "10,20" and to "30,40" give right 30, left 40, top 10, bottom 20. The
        // edges then become bottom 40, left 10, top 20, right 30.
        long right = x[0].getValue();
        long left = x[1].getValue();
        long top = y[0].getValue();
        long bottom = y[1].getValue();
        setBottom((int) Math.max(left, bottom));
        setLeft((int) Math.min(right, top));
        setTop((int) Math.min(left, bottom));
        setRight((int) Math.max(right, top));

        return true;
    }

    private boolean visitCaption(CaptionElement caption) {
        // Record any specifics for this caption
        applyFrame(new ShapeStyle(caption.style));
        // Process any children
        visitChildren(caption.children);
        return true;
    }

    private boolean visitAnchor(AnchorElement anchor) {
        // Any anchor makes the drawing floating. behindText follows behindDoc, although
        // applyElement later recomputes it from zOrder.
        isInline = false;

        if (anchor.behindDoc)
            behindText = true;
        else
            behindText = false;

        // Wrap children are checked in a fixed order: through, none, square, tight, top and
        // bottom. When several are present, the last one checked sets wrapStyle and wrapType. A
        // wrapSide set earlier survives the later none or top-and-bottom branches.
        if (anchor.wrapThrough != null) {
            wrapStyle = WrapMode2.THROUGH;
            // Through records a side but keeps the single THROUGH style whatever the side is.
            wrapType = 5;
            WrapTextSide wrapAlignment = anchor.wrapThrough.wrapText;

            if (wrapAlignment != null) {
                switch (wrapAlignment) {
                    case BOTH_SIDES:
                        wrapSide = 0;
                        break;
                    case LARGEST:
                        wrapSide = 3;
                        break;
                    case LEFT:
                        wrapSide = 1;
                        break;
                    case RIGHT:
                        wrapSide = 2;
                        break;
                    default: {
                    }
                }
            }
        }

        // With no wrapping, behindDoc decides between behind and in front of the text. wrapSide is
        // left unchanged.
        if (anchor.wrapNone != null) {
            if (anchor.behindDoc) {
                wrapStyle = WrapMode2.BEHINDTEXT;
            } else {
                wrapStyle = WrapMode2.INFRONTOFTEXT;
            }
            wrapType = 3;
        }

        // Set wrap region.
        if (anchor.wrapSquare != null) {
            wrapType = 2;
            wrapStyle = WrapMode2.SQUARE_WRAPBOTH;
            WrapTextSide wrapAlignment = anchor.wrapSquare.wrapText;

            if (wrapAlignment != null) {
                switch (wrapAlignment) {
                    case BOTH_SIDES:
                        wrapStyle = WrapMode2.SQUARE_WRAPBOTH;
                        wrapSide = 0;
                        break;
                    case LARGEST:
                        wrapStyle = WrapMode2.SQUARE_WRAPLARGEST;
                        wrapSide = 3;
                        break;
                    case LEFT:
                        wrapStyle = WrapMode2.SQUARE_WRAPLEFT;
                        wrapSide = 1;
                        break;
                    case RIGHT:
                        wrapStyle = WrapMode2.SQUARE_WRAPRIGHT;
                        wrapSide = 2;
                        break;
                    default: {
                    }
                }
            }
        }

        if (anchor.wrapTight != null) {
            wrapStyle = WrapMode2.TIGHT_WRAPBOTH;
            wrapType = 4;
            WrapTextSide wrapAlignment = anchor.wrapTight.wrapText;

            if (wrapAlignment != null) {
                switch (wrapAlignment) {
                    case BOTH_SIDES:
                        wrapStyle = WrapMode2.TIGHT_WRAPBOTH;
                        wrapSide = 0;
                        break;
                    case LARGEST:
                        wrapStyle = WrapMode2.TIGHT_WRAPLARGEST;
                        wrapSide = 3;
                        break;
                    case LEFT:
                        wrapStyle = WrapMode2.TIGHT_WRAPLEFT;
                        wrapSide = 1;
                        break;
                    case RIGHT:
                        wrapStyle = WrapMode2.TIGHT_WRAPRIGHT;
                        wrapSide = 2;
                        break;
                    default: {
                    }
                }
            }
        }

        if (anchor.wrapTopAndBottom != null) {
            wrapStyle = WrapMode2.TOPBOTTOM;
            wrapType = 1;
        }

        if (anchor.positionH != null) {
            if (anchor.positionH.align != null) {
                horizontalAlignment = ColorUtil.convert(anchor.positionH.align);
            }
            if (anchor.positionH.relativeFrom != null) {
            }
            if (anchor.positionH.posOffset != null) {
                // Integer division truncates. For example, 6350 becomes 10 and 6349 becomes 9.
                setLeft(anchor.positionH.posOffset.intValue() / 635);
            }
        }

        if (anchor.positionV != null) {
            if (anchor.positionV.align != null) {
                verticalAlignment = ColorUtil.convert(anchor.positionV.align);
            }
            if (anchor.positionV.relativeFrom != null) {
            }
            if (anchor.positionV.posOffset != null) {
                setTop(anchor.positionV.posOffset.intValue() / 635);
            }
        }

        if (anchor.extent != null) {
            // The extent is measured from the current top and left edges, so the position offsets
            // above must be applied first. The division happens in long before the cast.
            setBottom((int) (getTop(0) + anchor.extent.cy / 635L));
            setRight((int) (getLeft(0) + anchor.extent.cx / 635L));
        }

        return true;
    }

    private boolean visitGroup(GroupElement group) {
        // Record any specifics for this group
        applyFrame(new ShapeStyle(group.style));

        // Process any children
        visitChildren(group.children);

        return true;
    }

    private boolean visitOffset(OffsetElement offset) {
        // Record any specifics for this position
        applyFrame(new ShapeStyle(offset.style));
        // Origin sets left and top, then size is added to them. Reversing these two calls would
        // build right and bottom from stale edges.
        parseHorizontalOffsets(offset.origin);
        parseVerticalOffsets(offset.size);
        return true;
    }

    private boolean visitInline(InlineElement inline) {
        // Forces inline even if an anchor or wrap element made the drawing floating earlier.
        isInline = true;
        wrapStyle = WrapMode2.INLINE;

        // Distances set the edges first, then the extent overrides bottom and right relative to
        // the new top and left. For example, distT 6350 and cy 63500 give top 10 and bottom 110.
        if (inline.distB != null)
            setBottom((int) (inline.distB / 635L));
        if (inline.distL != null)
            setLeft((int) (inline.distL / 635L));
        if (inline.distR != null)
            setRight((int) (inline.distR / 635L));
        if (inline.distT != null)
            setTop((int) (inline.distT / 635L));

        if (inline.extent != null) {
            setBottom((int) (getTop(0) + inline.extent.cy / 635L));
            setRight((int) (getLeft(0) + inline.extent.cx / 635L));
        }

        // Content is visited last, so its values override those above. A null content matches no
        // type and changes nothing.
        dispatch(inline.content);

        return true;
    }

    private boolean visitGuarded(GuardedElement guarded) {
        // While a guarded element is in progress, a nested guarded element is skipped entirely,
        // including its style.
        if (!inProgress) {
            // Guard against re-entry while the children are visited.
            inProgress = true;

            // Children are visited before the element's own style, so that style wins over what
            // the children set.
            visitChildren(guarded.children);
            applyFrame(new ShapeStyle(guarded.style));

            inProgress = false;
        }
        return true;
    }

    private boolean visitWrapType(WrapElement wrapType) {
        // A wrap element makes the drawing not inline.
        isInline = false;

        // Each anchor value is converted with ColorUtil.convert only when present. An absent value
        // keeps the earlier alignment.
        if (wrapType.anchorX != null)
            horizontalAlignment = ColorUtil.convert(wrapType.anchorX);
        if (wrapType.anchorY != null)
            verticalAlignment = ColorUtil.convert(wrapType.anchorY);

        // A null type leaves wrapStyle as it was. applyElement then resolves it if it is still
        // UNKNOWN.
        WrapKind type = wrapType.type;
        if (type != null) {
            switch (type) {
                case TOP_AND_BOTTOM:
                    wrapStyle = WrapMode2.TOPBOTTOM;
                    this.wrapType = 1;
                    break;
                case THROUGH:
                    wrapStyle = WrapMode2.THROUGH;
                    this.wrapType = 5;
                    break;
                case SQUARE: {
                    wrapStyle = WrapMode2.SQUARE_WRAPBOTH;
                    this.wrapType = 2;
                    if (wrapType.side != null) {
                        switch (wrapType.side) {
                            case BOTH:
                                wrapSide = 0;
                                wrapStyle = WrapMode2.SQUARE_WRAPBOTH;
                                break;
                            case LARGEST:
                                wrapSide = 3;
                                wrapStyle = WrapMode2.SQUARE_WRAPLARGEST;
                                break;
                            case LEFT:
                                wrapSide = 1;
                                wrapStyle = WrapMode2.SQUARE_WRAPLEFT;
                                break;
                            case RIGHT:
                                wrapSide = 2;
                                wrapStyle = WrapMode2.SQUARE_WRAPRIGHT;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                }
                case TIGHT: {
                    wrapStyle = WrapMode2.TIGHT_WRAPBOTH;
                    this.wrapType = 4;
                    if (wrapType.side != null) {
                        switch (wrapType.side) {
                            case BOTH:
                                wrapSide = 0;
                                wrapStyle = WrapMode2.TIGHT_WRAPBOTH;
                                break;
                            case LARGEST:
                                wrapSide = 3;
                                wrapStyle = WrapMode2.TIGHT_WRAPLARGEST;
                                break;
                            case LEFT:
                                wrapSide = 1;
                                wrapStyle = WrapMode2.TIGHT_WRAPLEFT;
                                break;
                            case RIGHT:
                                wrapSide = 2;
                                wrapStyle = WrapMode2.TIGHT_WRAPRIGHT;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                }
                // NONE undoes the floating flag set above and makes the drawing inline again.
                case NONE:
                    wrapStyle = WrapMode2.INLINE;
                    isInline = true;
                    this.wrapType = 3;
                    break;
                default: {
                }
            }
        }
        return true;
    }

    private void ignoreText(String text) {
        // Text is not used for the layout.
    }

    /**
     * Parses a pair of lengths into the left and top edges.
     * 
     * @param widthHeight
     *            a two-valued length list.
     */
    private void parseHorizontalOffsets(String widthHeight) {
        // A null parse or fewer than two lengths leaves the edges unchanged. Entries past the
        // second are ignored.
        Measure2[] lengths = Measure2.parseList(widthHeight);
        if (lengths != null && lengths.length > 1) {
            long left = lengths[0].getValue();
            long right = lengths[1].getValue();
            setLeft((int) left);
            setTop((int) right);
        }
    }

    /**
     * Parses a pair of lengths and adds them to the left and top edges to give the right and bottom edges.
     */
    private void parseVerticalOffsets(String widthHeight) {
        Measure2[] lengths = Measure2.parseList(widthHeight);
        if (lengths != null && lengths.length > 1) {
            long top = lengths[0].getValue();
            long bottom = lengths[1].getValue();
            // The cast applies to the parsed length before the edge is added. For example, origin
            // "10,20" with size "30,40" gives right 40 and bottom 60.
            setRight((int) top + getLeft(0));
            setBottom((int) bottom + getTop(0));
        }
    }

    private boolean visitTextRun(TextRunElement run) {
        // Record any specifics for this run
        applyFrame(new ShapeStyle(run.style));

        return true;
    }

    private boolean visitSkip(SkipElement skip) {
        return true;
    }

    /**
     * Returns false for null or unrecognised elements. The first matching type wins.
     */
    private boolean dispatch(ChildElement3 element) {
        if (element instanceof AnchorElement)
            return visitAnchor((AnchorElement) element);
        else if (element instanceof BookmarkElement)
            return visitBookmark((BookmarkElement) element);
        else if (element instanceof InlineElement)
            return visitInline((InlineElement) element);
        else if (element instanceof GuardedElement)
            return visitGuarded((GuardedElement) element);
        else if (element instanceof PositionElement)
            return visitPosition((PositionElement) element);
        else if (element instanceof SkipElement)
            return visitSkip((SkipElement) element);
        else if (element instanceof GroupElement)
            return visitGroup((GroupElement) element);
        else if (element instanceof OffsetElement)
            return visitOffset((OffsetElement) element);
        else if (element instanceof CaptionElement)
            return visitCaption((CaptionElement) element);
        else if (element instanceof FrameElement)
            return visitFrame((FrameElement) element);
        else if (element instanceof PictureElement)
            return visitPicture((PictureElement) element);
        else if (element instanceof TextRunElement)
            return visitTextRun((TextRunElement) element);
        else if (element instanceof WrapElement)
            return visitWrapType((WrapElement) element);
        else
            return false;
    }

    /**
     * Applies a frame's properties to this drawing.
     * 
     * @param frame
     *            a frame's properties.
     */
    public void applyFrame(ShapeStyle frame) {
        // Explicit edges are applied first, so width and height below are measured from the
        // possibly updated left and top.
        if (frame.left != null)
            setLeft((int) frame.left.getValue());
        if (frame.top != null)
            setTop((int) frame.top.getValue());
        if (frame.right != null)
            setRight((int) frame.right.getValue());
        if (frame.bottom != null)
            setBottom((int) frame.bottom.getValue());

        // Example: left 10 with width 30 gives right 40, overriding any explicit right.
        if (frame.width != null)
            setRight((int) (frame.width.getValue() + getLeft(0)));
        if (frame.height != null)
            setBottom((int) (frame.height.getValue() + getTop(0)));

        if (frame.zIndex != null)
            zOrder = frame.zIndex.intValue();

        // Always overwritten, replacing alignments set by earlier elements.
        horizontalAlignment = frame.horizontalAlignment;
        verticalAlignment = frame.verticalAlignment;

        // Mode 0 gives wrapType 3 and mode 1 gives 4. Any other mode leaves wrapType unchanged.
        switch (frame.wrapMode) {
            case 0:
                wrapType = 3;
                break;
            case 1:
                wrapType = 4;
                break;
            default: {
            }
        }

        // Floating only clears the inline flag and never sets it back.
        if (frame.floating == 1)
            isInline = false;

    }

    /**
     * Applies an element's properties and registers this drawing.
     * 
     * @return false if the element is not handled.
     */
    public boolean applyElement(ChildElement3 element) throws ParseException {
        boolean done = true;
        if (dispatch(element)) {
            // Recomputed from zOrder, overriding any behindDoc value set by an anchor.
            behindText = ((zOrder < 0 ? true : false));
            if (wrapStyle == WrapMode2.UNKNOWN) {
                // An unset wrap type defaults to 3 before the style is resolved.
                if (wrapType == 0) {
                    wrapType = 3;
                }
                resolveWrapStyle();
            }

            context.drawings.add(this);
        } else {
            done = false;
        }
        return done;
    }
}
