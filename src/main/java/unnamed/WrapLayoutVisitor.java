/*
 * Works out the layout of one drawing by walking its parsed elements. It writes offsets, wrap
 * style, wrap type, wrap side, the inline and behind-text flags, relative-to codes and z-order
 * into fields inherited from Drawing. applyElement is the entry point: it hands the element to
 * dispatch, which picks a visit method by runtime type, and container visits send their children
 * back through dispatch. Each visit overwrites what earlier ones set, so the order of elements and
 * of steps inside a visit decides the result. After a handled element, applyElement fills in a
 * missing wrap style and adds this object to the context's drawing list.
 */
package unnamed;

import java.util.List;

public class WrapLayoutVisitor extends Drawing {
    /**
     * Guards against re-entering a guarded element.
     */
    private boolean inProgress = false;
    /**
     * Supplies the shape type table used by visitPicture and the drawings list that applyElement
     * appends to.
     */
    private DocumentContext context;
    /**
     * Taken from a style's zIndex in applyFrame; a negative value makes applyElement set
     * behindText.
     */
    int zOrder;
    private ElementBuilder settings;

    private WrapLayoutVisitor() {
        /* Do not allow default construction. */
    }

    /**
     * Starts inline with WrapMode2.UNKNOWN so applyElement can tell when no visit chose a wrap
     * style.
     */
    public WrapLayoutVisitor(DocumentContext context, ElementBuilder settings) {
        this.context = context;
        this.settings = settings;

        wrapStyle = WrapMode2.UNKNOWN;
        inline = true;
    }

    private boolean isNonNull(SimpleElement simpleObject) {
        return (simpleObject != null);
    }

    /**
     * A null list is ignored, and items that are not ChildElement3 are skipped. Dispatch results
     * are dropped, so an unknown child is passed over silently.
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

    private boolean visitFrame(VmlShape6 frame) {
        // The frame's own style goes first, so values set by its children win.
        applyFrame(new VmlStyle(frame.style));
        visitChildren(frame.children);
        return true;
    }

    private boolean visitBookmark(DefaultElement3 bookmark) {
        // Changes nothing but returns true, which still counts as handled for applyElement.
        return true;
    }

    private boolean visitPicture(VmlShape4 picture) {
        // Look up the shape type of this picture
        VmlShape10 record = context.shapeTypes.findById(picture.type);
        // An unknown type id skips this block, leaving only the picture's own style and children.
        if (record != null) {
            // Apply the shape type's settings first.
            applyFrame(new VmlStyle(record.style));
            visitChildren(record.children);
        }

        // Record any specifics for this picture
        applyFrame(new VmlStyle(picture.style));
        // Ignore any text
        ignoreText(picture.wrapCoords);

        // Process any children
        visitChildren(picture.children);
        return true;
    }

    private boolean visitPosition(VmlShape5 position) {
        // Record any specifics for this position
        applyFrame(new VmlStyle(position.style));

        // Get the positions
        Measure2[] y = Measure2.parseList(position.fromValue);
        Measure2[] x = Measure2.parseList(position.toValue);

        // fromValue supplies y and toValue supplies x, and each list is indexed at 0 and 1 with no
        // length check, so both need two lengths. The edges mix the two lists. With y=[0,100] and
        // x=[200,300] twips: right=200, left=300, top=0 and bottom=100. That gives a left offset
        // of min(200,0)=0, a top of min(300,100)=100, a right of max(200,0)=200 and a bottom of
        // max(300,100)=300.
        long right = x[0].getTwips();
        long left = x[1].getTwips();
        long top = y[0].getTwips();
        long bottom = y[1].getTwips();
        setBottomOffset((int) Math.max(left, bottom));
        setLeftOffset((int) Math.min(right, top));
        setTopOffset((int) Math.min(left, bottom));
        setRightOffset((int) Math.max(right, top));

        return true;
    }

    private boolean visitCaption(MarkupElement373 caption) {
        // Record any specifics for this caption
        applyFrame(new VmlStyle(caption.style));
        // Process any children
        visitChildren(caption.children);
        return true;
    }

    /**
     * Wrap blocks run in a fixed order: distanceWrap, defaultElement, textBodyProperties,
     * wrapRecord, then distanceElement. When several are present, the last one sets wrapStyle and
     * wrapType, while wrapSide keeps an earlier value unless a later block sets a side. Side codes
     * are 0 for both sides, 1 for left, 2 for right and 3 for largest.
     */
    private boolean visitAnchor(WrapNode anchor) {
        // Any anchor makes the drawing floating. behindText follows behindDoc, and applyElement
        // later also sets it for a negative zOrder.
        inline = false;

        if (anchor.behindDoc)
            behindText = true;
        else
            behindText = false;

        if (anchor.distanceWrap != null) {
            wrapStyle = WrapMode2.THROUGH;
            wrapType = 5;
            WrapSideMode wrapAlignment = anchor.distanceWrap.wrapType;

            // A null or unmatched side leaves wrapSide as it was.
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

        // Sets wrapType 3, with the style chosen by behindDoc; a later textBodyProperties,
        // wrapRecord or distanceElement block replaces both.
        if (anchor.defaultElement != null) {
            if (anchor.behindDoc) {
                wrapStyle = WrapMode2.BEHINDTEXT;
            } else {
                wrapStyle = WrapMode2.INFRONTOFTEXT;
            }
            wrapType = 3;
        }

        // Set wrap region.
        if (anchor.textBodyProperties != null) {
            wrapType = 2;
            wrapStyle = WrapMode2.SQUARE_WRAPBOTH;
            WrapSideMode wrapAlignment = anchor.textBodyProperties.wrapText;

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

        if (anchor.wrapRecord != null) {
            wrapStyle = WrapMode2.TIGHT_WRAPBOTH;
            wrapType = 4;
            WrapSideMode wrapAlignment = anchor.wrapRecord.wrapMode;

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

        // Top-and-bottom wrapping is checked last, so it overrides every other wrap block above.
        if (anchor.distanceElement != null) {
            wrapStyle = WrapMode2.TOPBOTTOM;
            wrapType = 1;
        }

        if (anchor.relativeAnchor != null) {
            if (anchor.relativeAnchor.relativeFrom != null) {
                hRelativeTo = BorderCodes.getRelativeToCode(RelativeFrom.fromString(anchor.relativeAnchor.relativeFrom.value()));
            }
            if (anchor.relativeAnchor.anchorKind != null) {
            }
            if (anchor.relativeAnchor.offset != null) {
                // Offsets are divided by 635 with integer truncation, so 6350 becomes 10 and 1000
                // becomes 1.
                setLeftOffset(anchor.relativeAnchor.offset.intValue() / 635);
            }
        }

        if (anchor.positionNode != null) {
            if (anchor.positionNode.relativeFrom != null) {
                vRelativeTo = BorderCodes.getRelativeToCode(RelativeFrom.fromString(anchor.positionNode.relativeFrom.value()));
            }
            if (anchor.positionNode.alignment != null) {
            }
            if (anchor.positionNode.offset != null) {
                setTopOffset(anchor.positionNode.offset.intValue() / 635);
            }
        }

        // Runs after the position blocks because it adds to the left and top just set: a top of 20
        // with a height of 6350 gives a bottom of 30.
        if (anchor.extent != null) {
            setBottomOffset((int) (getTopOffset(0) + anchor.extent.height / 635L));
            setRightOffset((int) (getLeftOffset(0) + anchor.extent.width / 635L));
        }

        return true;
    }

    private boolean visitGroup(VmlShape7 group) {
        // Record any specifics for this group
        applyFrame(new VmlStyle(group.style));

        // Process any children
        visitChildren(group.children);

        return true;
    }

    private boolean visitOffset(VmlShape8 offset) {
        // Record any specifics for this position
        applyFrame(new VmlStyle(offset.style));
        parseHorizontalOffsets(offset.coordOrigin);
        parseVerticalOffsets(offset.coordSize);
        return true;
    }

    /**
     * Each distance sets its edge when present, then extent replaces right and bottom measured
     * from left and top. Content is dispatched last and may overwrite all of it; a null content
     * matches no type in dispatch and is ignored.
     */
    private boolean visitInline(InlineNode2 inline) {
        this.inline = true;
        wrapStyle = WrapMode2.INLINE;

        if (inline.bottom != null)
            setBottomOffset((int) (inline.bottom / 635L));
        if (inline.left != null)
            setLeftOffset((int) (inline.left / 635L));
        if (inline.right != null)
            setRightOffset((int) (inline.right / 635L));
        if (inline.top != null)
            setTopOffset((int) (inline.top / 635L));

        if (inline.extent != null) {
            setBottomOffset((int) (getTopOffset(0) + inline.extent.height / 635L));
            setRightOffset((int) (getLeftOffset(0) + inline.extent.width / 635L));
        }

        dispatch(inline.content);

        return true;
    }

    /**
     * Children are visited before this element's style, so its style wins, unlike in visitFrame. A
     * guarded element met while another is in progress is skipped along with its children, yet is
     * still reported as handled.
     */
    private boolean visitGuarded(VmlShape9 guarded) {
        if (!inProgress) {
            // Guard against re-entry while the children are visited.
            inProgress = true;

            visitChildren(guarded.children);
            applyFrame(new VmlStyle(guarded.style));

            inProgress = false;
        }
        return true;
    }

    private boolean visitWrapType(ConnectionPoint wrapType) {
        // A wrap element makes the drawing not inline.
        inline = false;

        // Each anchor value is converted with BorderCodes only when present. An absent value
        // keeps the earlier alignment.
        if (wrapType.anchorX != null)
            hRelativeTo = BorderCodes.getHorizontalAnchorCode(wrapType.anchorX);
        if (wrapType.anchorY != null)
            vRelativeTo = BorderCodes.getLayoutTypeCode(wrapType.anchorY);

        // TIGHT and SQUARE start from the both-sides style and refine it by side. NONE turns
        // inline back on, though this method cleared it above, and uses wrapType 3.
        WrapType2 type = wrapType.type;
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
                case NONE:
                    wrapStyle = WrapMode2.INLINE;
                    inline = true;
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
        // Used for coordOrigin: the first length goes to the left edge and the second to the top.
        // A null or single-value list changes nothing.
        Measure2[] lengths = Measure2.parseList(widthHeight);
        if (lengths != null && lengths.length > 1) {
            long left = lengths[0].getTwips();
            long right = lengths[1].getTwips();
            setLeftOffset((int) left);
            setTopOffset((int) right);
        }
    }

    /**
     * Parses a pair of lengths and adds them to the left and top edges to give the right and bottom edges.
     */
    private void parseVerticalOffsets(String widthHeight) {
        // Must run after parseHorizontalOffsets because it adds to the left and top set there: an
        // origin of 100,200 and a size of 50,60 give right 150 and bottom 260.
        Measure2[] lengths = Measure2.parseList(widthHeight);
        if (lengths != null && lengths.length > 1) {
            long top = lengths[0].getTwips();
            long bottom = lengths[1].getTwips();
            setRightOffset((int) top + getLeftOffset(0));
            setBottomOffset((int) bottom + getTopOffset(0));
        }
    }

    /**
     * Only the run's style is applied; no children are visited.
     */
    private boolean visitTextRun(PropsNode run) {
        // Record any specifics for this run
        applyFrame(new VmlStyle(run.style));

        return true;
    }

    private boolean visitSkip(VmlShapeElement5 skip) {
        // Accepted as handled without changing any layout value.
        return true;
    }

    /**
     * The first matching instanceof wins, so the order of tests matters for types that extend one
     * another. A null element or any other type returns false.
     */
    private boolean dispatch(ChildElement3 element) {
        if (element instanceof WrapNode)
            return visitAnchor((WrapNode) element);
        else if (element instanceof DefaultElement3)
            return visitBookmark((DefaultElement3) element);
        else if (element instanceof InlineNode2)
            return visitInline((InlineNode2) element);
        else if (element instanceof VmlShape9)
            return visitGuarded((VmlShape9) element);
        else if (element instanceof VmlShape5)
            return visitPosition((VmlShape5) element);
        else if (element instanceof VmlShapeElement5)
            return visitSkip((VmlShapeElement5) element);
        else if (element instanceof VmlShape7)
            return visitGroup((VmlShape7) element);
        else if (element instanceof VmlShape8)
            return visitOffset((VmlShape8) element);
        else if (element instanceof MarkupElement373)
            return visitCaption((MarkupElement373) element);
        else if (element instanceof VmlShape6)
            return visitFrame((VmlShape6) element);
        else if (element instanceof VmlShape4)
            return visitPicture((VmlShape4) element);
        else if (element instanceof PropsNode)
            return visitTextRun((PropsNode) element);
        else if (element instanceof ConnectionPoint)
            return visitWrapType((ConnectionPoint) element);
        else
            return false;
    }

    /**
     * Applies a frame's properties to this drawing.
     * 
     * @param frame
     *            a frame's properties.
     */
    public void applyFrame(VmlStyle frame) {
        // Margins are applied first. Width and height then replace right and bottom, measured from
        // the new left and top, so marginLeft 100 with width 500 gives right 600.
        if (frame.marginLeft != null)
            setLeftOffset((int) frame.marginLeft.getTwips());
        if (frame.marginTop != null)
            setTopOffset((int) frame.marginTop.getTwips());
        if (frame.marginRight != null)
            setRightOffset((int) frame.marginRight.getTwips());
        if (frame.marginBottom != null)
            setBottomOffset((int) frame.marginBottom.getTwips());

        if (frame.width != null)
            setRightOffset((int) (frame.width.getTwips() + getLeftOffset(0)));
        if (frame.height != null)
            setBottomOffset((int) (frame.height.getTwips() + getTopOffset(0)));

        if (frame.zIndex != null)
            zOrder = frame.zIndex.intValue();

        // Assigned on every call, replacing any value from an earlier anchor or wrap element.
        hRelativeTo = frame.positionHorizontalRelative;
        vRelativeTo = frame.positionVerticalRelative;

        // wrapStyle 0 maps to wrapType 3 and 1 maps to wrapType 4; other codes keep the current
        // wrapType.
        switch (frame.wrapStyle) {
            case 0:
                wrapType = 3;
                break;
            case 1:
                wrapType = 4;
                break;
            default: {
            }
        }

        // Only position 1 clears inline; no value here sets it back to true.
        if (frame.position == 1)
            inline = false;

    }

    /**
     * Applies an element's properties and registers this drawing.
     * 
     * @return false if the element is not handled.
     */
    public boolean applyElement(ChildElement3 element) throws ParseException {
        // An unhandled element leaves the drawing unregistered and returns false.
        boolean done = true;
        if (dispatch(element)) {
            // A negative zOrder also sets it, keeping any behindDoc value set by an anchor.
            behindText = behindText || zOrder < 0;
            // No visit chose a style, so a zero wrapType is defaulted to 3 before updateWrapStyle
            // derives one.
            if (wrapStyle == WrapMode2.UNKNOWN) {
                if (wrapType == 0) {
                    wrapType = 3;
                }
                updateWrapStyle();
            }

            // Adds this same object on every successful call, so applying two elements lists it
            // twice.
            context.drawings.add(this);
        } else {
            done = false;
        }
        return done;
    }
}
