/*
 * Turns a parsed drawing tree of wrap, inline and VML shape nodes into the position, size and wrap
 * settings of one floating box, which is this object itself. visit sends the root through
 * dispatch, which picks a handler by node type. Container handlers recurse through visitChildren
 * back into dispatch, and most handlers parse a VmlStyle and hand it to applyProps. All handlers
 * write the same inherited fields, so later nodes overwrite earlier ones. After dispatch, visit
 * settles behindDoc and an unresolved wrap mode, then adds the box to the document model.
 */
package unnamed;

import java.util.List;

/**
 * DrawingML + VML (<v:*>) interpreter.
 * Extends FloatingBox: reads position and wrap settings of a drawing into this box.
 */

public class DrawingLayoutVisitor extends FloatingBox {

    /**
     * Provides the shape-type lookup by id and the model that receives the finished box.
     */
    private DocxConverter document;
    private SaxContentHandler context2;
    /**
     * True only while visitOnce is walking its children, so a nested node of the same type is not
     * expanded again.
     */
    private boolean visiting = false;
    /**
     * Set from a style's z-index; stays 0 unless a style sets it, and a negative value makes visit
     * mark the box as behind the document.
     */
    int zIndex;

    private DrawingLayoutVisitor() { }

    /**
     * Starts as an inline box with an UNKNOWN wrap mode; visit resolves UNKNOWN if no handler sets
     * a mode.
     */
    public DrawingLayoutVisitor(DocxConverter doc, SaxContentHandler ctx) {
        document = doc;
        context2 = ctx;
        wrapMode = WrapMode2.UNKNOWN;
        isInline = true;
    }

    // ================================================================
    // Dispatch — instanceof chain, order matters
    // Returns true for every handled node type
    // ================================================================

    private boolean dispatch(ChildElement3 node) {
        // The first matching type wins, so a subtype must stay above any type it extends. A node
        // of none of these types returns false; at the root that stops visit before registration,
        // while inside visitChildren the false is ignored.
        if (node instanceof WrapNode)            return applyWrapping((WrapNode) node);
        if (node instanceof DefaultElement3)           return visitEmpty((DefaultElement3) node);
        if (node instanceof InlineNode2)          return applyInline((InlineNode2) node);
        if (node instanceof VmlShape9)        return visitOnce((VmlShape9) node);
        if (node instanceof VmlShape5)           return applyBounds((VmlShape5) node);
        if (node instanceof VmlShapeElement5)       return visitIgnored((VmlShapeElement5) node);
        if (node instanceof VmlShape7)       return visitSection((VmlShape7) node);
        if (node instanceof VmlShape8)        return applyPosition((VmlShape8) node);
        if (node instanceof MarkupElement373)     return visitVmlGroup((MarkupElement373) node);
        if (node instanceof VmlShape6)     return visitContainer((VmlShape6) node);
        if (node instanceof VmlShape4)       return visitDrawing((VmlShape4) node);
        if (node instanceof PropsNode)             return visitProps((PropsNode) node);
        if (node instanceof ConnectionPoint)        return applyTextWrap((ConnectionPoint) node);
        return false;
    }

    // ================================================================
    // Node visitors
    // ================================================================

    // Applies the style, then visits the children
    private boolean visitVmlGroup(MarkupElement373 group) {
        VmlStyle style = new VmlStyle(group.style);
        applyProps(style);
        // Children run after the group's style, so any offsets they set replace the group's.
        visitChildren(group.children);
        return true;
    }

    // Nothing to apply
    private boolean visitEmpty(DefaultElement3 empty) {
        return true;
    }

    // Shape type style and children first, then the drawing's own style and children
    private boolean visitDrawing(VmlShape4 drawing) {
        // Apply the referenced shape type first
        String typeRef = drawing.type;
        // If no shape type is found, the shape-type step is skipped and only the drawing's own
        // style and children apply.
        VmlShape10 shapeType = document.documentContext.findById(typeRef);
        if (shapeType != null) {
            VmlStyle typeStyle = new VmlStyle(shapeType.style);
            applyProps(typeStyle);
            visitChildren(shapeType.children);
        }

        // Parse drawing's own style
        VmlStyle style = new VmlStyle(drawing.style);
        // Applied after the shape type, so where both set a field, the drawing's own value wins.
        applyProps(style);

        applyAltText(drawing.wrapCoords);

        visitChildren(drawing.children);
        return true;
    }

    // Style, then from/to points -> bounding offsets
    private boolean applyBounds(VmlShape5 shape) {
        VmlStyle style = new VmlStyle(shape.style);
        applyProps(style);

        // Parse from/to bounding coordinates
        Measure2[] fromArr = Measure2.parseList(shape.fromValue);
        Measure2[] toArr = Measure2.parseList(shape.toValue);
        // If either point has fewer than two values, the offsets from the style are kept, and the
        // node still counts as handled.
        if (fromArr == null || fromArr.length < 2 || toArr == null || toArr.length < 2) {
            return true;
        }

        long fromX, fromY, toX, toY;
        fromX = fromArr[0].getTwips();
        fromY = fromArr[1].getTwips();
        toX = toArr[0].getTwips();
        toY = toArr[1].getTwips();

        // Min and max give a correct box whichever corner is "from". For example, from 100,300 and
        // to 400,50 twips give left 100, top 50, right 400 and bottom 300.
        setBottomOffset((int) Math.max(fromY, toY));
        setHorizontalStart((int) Math.min(fromX, toX));
        setTopOffset((int) Math.min(fromY, toY));
        setRightOffsetStart((int) Math.max(fromX, toX));
        return true;
    }

    // Applies the style, then visits the children
    private boolean visitContainer(VmlShape6 container) {
        VmlStyle style = new VmlStyle(container.style);
        applyProps(style);
        visitChildren(container.children);
        return true;
    }

    // Set wrapMode + wrapType + wrapSide from enum fields
    private boolean applyWrapping(WrapNode wrap) {
        // Marks the box anchored. The wrap blocks below all run in turn, so if more than one wrap
        // child is set, the later block's wrapMode and wrapType win; for example, top-and-bottom
        // overrides tight.
        isInline = false;

        // behindDoc flag
        if (wrap.behindDoc) {
            behindDoc = true;
        } else {
            behindDoc = false;
        }

        // Through wrapping
        if (wrap.distanceWrap != null) {
            wrapMode = WrapMode2.THROUGH;
            wrapType = 5;
            WrapSideMode side = wrap.distanceWrap.wrapType;
            // With no side given, wrapSide keeps whatever value it had before.
            if (side != null) {
                switch (side) {
                    case LEFT: wrapSide = 1; break;
                    case RIGHT: wrapSide = 2; break;
                    case BOTH_SIDES: wrapSide = 0; break;
                    case LARGEST: wrapSide = 3; break;
                }
            }
        }

        // None wrapping
        if (wrap.defaultElement != null) {
            // With no side element, behindDoc alone chooses behind-text or in-front-of-text.
            if (wrap.behindDoc) {
                wrapMode = WrapMode2.BEHINDTEXT;
            } else {
                wrapMode = WrapMode2.INFRONTOFTEXT;
            }
            wrapType = 3;
        }

        // Square wrapping
        if (wrap.textBodyProperties != null) {
            wrapType = 2;
            wrapMode = WrapMode2.SQUARE_WRAPBOTH; // default
            WrapSideMode side = wrap.textBodyProperties.wrapText;
            if (side != null) {
                switch (side) {
                    case BOTH_SIDES:
                        wrapMode = WrapMode2.SQUARE_WRAPBOTH;
                        wrapSide = 0;
                        break;
                    case LEFT:
                        wrapMode = WrapMode2.SQUARE_WRAPLEFT;
                        wrapSide = 1;
                        break;
                    case RIGHT:
                        wrapMode = WrapMode2.SQUARE_WRAPRIGHT;
                        wrapSide = 2;
                        break;
                    case LARGEST:
                        wrapMode = WrapMode2.SQUARE_WRAPLARGEST;
                        wrapSide = 3;
                        break;
                }
            }
        }

        // Tight wrapping
        if (wrap.wrapRecord != null) {
            wrapMode = WrapMode2.TIGHT_WRAPBOTH;
            wrapType = 4;
            WrapSideMode side = wrap.wrapRecord.wrapMode;
            if (side != null) {
                switch (side) {
                    case LEFT: wrapMode = WrapMode2.TIGHT_WRAPLEFT; wrapSide = 1; break;
                    case RIGHT: wrapMode = WrapMode2.TIGHT_WRAPRIGHT; wrapSide = 2; break;
                    case BOTH_SIDES: wrapMode = WrapMode2.TIGHT_WRAPBOTH; wrapSide = 0; break;
                    case LARGEST: wrapMode = WrapMode2.TIGHT_WRAPLARGEST; wrapSide = 3; break;
                }
            }
        }

        // TopBottom wrapping
        if (wrap.distanceElement != null) {
            wrapMode = WrapMode2.TOPBOTTOM;
            wrapType = 1;
        }

        // Horizontal alignment
        if (wrap.relativeAnchor != null) {
            if (wrap.relativeAnchor.relativeFrom != null) {
                // The relativeFrom enum is turned back into its string, parsed as RelativeFrom,
                // and then mapped to a numeric code.
                hRelativeTo = BorderCodes.getRelativeToCode(
                        RelativeFrom.fromString(wrap.relativeAnchor.relativeFrom.value()));
            }
            if (wrap.relativeAnchor.anchorKind != null) {
            }
            if (wrap.relativeAnchor.offset != null) {
                // Divides by 635, the number of EMUs per twip, which is the unit getTwips supplies
                // elsewhere. Integer division truncates, e.g. 127000 becomes 200.
                setHorizontalStart(wrap.relativeAnchor.offset.intValue() / 635);
            }
        }

        // Vertical alignment
        if (wrap.positionNode != null) {
            if (wrap.positionNode.relativeFrom != null) {
                vRelativeTo = BorderCodes.getRelativeToCode(
                        RelativeFrom.fromString(wrap.positionNode.relativeFrom.value()));
            }
            if (wrap.positionNode.alignment != null) {
            }
            if (wrap.positionNode.offset != null) {
                setTopOffset(wrap.positionNode.offset.intValue() / 635);
            }
        }

        // Extent added to the start offsets (value / 635)
        if (wrap.extent != null) {
            // Comes after the offset blocks because the sum uses the current start values. Height
            // and width are divided in long arithmetic before the int cast, so an extent of 914400
            // adds 1440.
            setBottomOffset((int) (computeTopOffset(0) + wrap.extent.height / 635L));
            setRightOffsetStart((int) (computeLeftOffset(0) + wrap.extent.width / 635L));
        }
        return true;
    }

    // Set dimensions + isInline, then dispatch the content
    private boolean applyInline(InlineNode2 inline) {
        // Inline placement overrides any anchored state that earlier nodes set.
        isInline = true;
        wrapMode = WrapMode2.INLINE;

        if (inline.bottom != null) {
            setBottomOffset((int) (inline.bottom / 635L));
        }
        if (inline.left != null) {
            setHorizontalStart((int) (inline.left / 635L));
        }
        if (inline.right != null) {
            setRightOffsetStart((int) (inline.right / 635L));
        }
        if (inline.top != null) {
            setTopOffset((int) (inline.top / 635L));
        }
        // Runs after the explicit edges, so right and bottom from the extent replace those given
        // above.
        if (inline.extent != null) {
            setBottomOffset((int) (computeTopOffset(0) + inline.extent.height / 635L));
            setRightOffsetStart((int) (computeLeftOffset(0) + inline.extent.width / 635L));
        }
        // The content's own handler may override these settings afterwards. Null or unrecognised
        // content just returns false, which is ignored here.
        dispatch(inline.content);
        return true;
    }

    // Parse VMLStyle, visitChildren
    private boolean visitSection(VmlShape7 section) {
        VmlStyle style = new VmlStyle(section.style);
        applyProps(style);
        visitChildren(section.children);
        return true;
    }

    // Parse coordOrigin + coordSize -> start and end offsets
    private boolean applyPosition(VmlShape8 shape) {
        VmlStyle style = new VmlStyle(shape.strokeColor);
        applyProps(style);
        // coordOrigin sets left and top first, and coordSize is then added to them for right and
        // bottom, so these two calls must stay in this order.
        applyHorizontalPosition(shape.coordOrigin);
        applyVerticalPosition(shape.coordSize);
        return true;
    }

    // No-op skip
    private boolean visitIgnored(VmlShapeElement5 shape) {
        return true;
    }

    // Parse inline VMLStyle
    private boolean visitProps(PropsNode props) {
        VmlStyle style = new VmlStyle(props.style);
        applyProps(style);
        return true;
    }

    // Anchor codes, wrap type and wrap side
    private boolean applyTextWrap(ConnectionPoint connection) {
        // Anchored unless the wrap type below is NONE.
        isInline = false;

        if (connection.anchorX != null) {
            // Horizontal and vertical anchors go through different code mappers.
            hRelativeTo = BorderCodes.getHorizontalAnchorCode(connection.anchorX);
        }
        if (connection.anchorY != null) {
            vRelativeTo = BorderCodes.getLayoutTypeCode(connection.anchorY);
        }

        WrapType2 type = connection.type;
        if (type != null) {
            switch (type) {
                // Here NONE means inline, while in applyWrapping the matching element means behind
                // or in front of text.
                case NONE:
                    wrapMode = WrapMode2.INLINE;
                    isInline = true;
                    wrapType = 3;
                    break;
                case SQUARE:
                    wrapMode = WrapMode2.SQUARE_WRAPBOTH;
                    wrapType = 2;
                    // Without a side the mode stays SQUARE_WRAPBOTH, and wrapSide keeps its
                    // earlier value.
                    if (connection.side != null) {
                        switch (connection.side) {
                            case LEFT: wrapMode = WrapMode2.SQUARE_WRAPLEFT; wrapSide = 1; break;
                            case RIGHT: wrapMode = WrapMode2.SQUARE_WRAPRIGHT; wrapSide = 2; break;
                            case BOTH: wrapMode = WrapMode2.SQUARE_WRAPBOTH; wrapSide = 0; break;
                            case LARGEST: wrapMode = WrapMode2.SQUARE_WRAPLARGEST; wrapSide = 3; break;
                        }
                    }
                    break;
                case THROUGH:
                    wrapMode = WrapMode2.THROUGH;
                    wrapType = 5;
                    break;
                case TIGHT:
                    wrapMode = WrapMode2.TIGHT_WRAPBOTH;
                    wrapType = 4;
                    if (connection.side != null) {
                        switch (connection.side) {
                            case LEFT: wrapMode = WrapMode2.TIGHT_WRAPLEFT; wrapSide = 1; break;
                            case RIGHT: wrapMode = WrapMode2.TIGHT_WRAPRIGHT; wrapSide = 2; break;
                            case BOTH: wrapMode = WrapMode2.TIGHT_WRAPBOTH; wrapSide = 0; break;
                            case LARGEST: wrapMode = WrapMode2.TIGHT_WRAPLARGEST; wrapSide = 3; break;
                        }
                    }
                    break;
                case TOP_AND_BOTTOM:
                    wrapMode = WrapMode2.TOPBOTTOM;
                    wrapType = 1;
                    break;
            }
        }
        return true;
    }

    // Reentrancy-guarded: children first, then the style
    private boolean visitOnce(VmlShape9 once) {
        // While one such node is being expanded, any nested node of this type is skipped entirely,
        // including its style.
        if (!visiting) {
            visiting = true;
            visitChildren(once.children);
            // The style comes after the children, so it overrides them, which is the reverse of
            // the other container handlers.
            VmlStyle style = new VmlStyle(once.style);
            applyProps(style);
            visiting = false;
        }
        return true;
    }

    // ================================================================
    // Style parser — applyProps
    // ================================================================

    public void applyProps(VmlStyle style) {
        // Margins set the four edges directly. Width and height come later and are added to the
        // current start values, so they replace marginRight and marginBottom when both are given.
        if (style.marginLeft != null) {
            setHorizontalStart((int) style.marginLeft.getTwips());
        }
        if (style.marginTop != null) {
            setTopOffset((int) style.marginTop.getTwips());
        }
        if (style.marginRight != null) {
            setRightOffsetStart((int) style.marginRight.getTwips());
        }
        if (style.marginBottom != null) {
            setBottomOffset((int) style.marginBottom.getTwips());
        }
        if (style.width != null) {
            setRightOffsetStart((int) (style.width.getTwips() + computeLeftOffset(0)));
        }
        if (style.height != null) {
            setBottomOffset((int) (style.height.getTwips() + computeTopOffset(0)));
        }
        if (style.zIndex != null) {
            zIndex = style.zIndex.intValue();
        }
        // These are copied every time, so each style applied overwrites the relative codes left by
        // earlier nodes, even when it has no positioning.
        hRelativeTo = style.positionHorizontalRelative;
        vRelativeTo = style.positionVerticalRelative;
        // Only wrap styles 0 and 1 change wrapType; any other value leaves it unchanged.
        switch (style.wrapStyle) {
            case 0:
                wrapType = 3;
                break;
            case 1:
                wrapType = 4;
                break;
        }
        // A position of 1 anchors the box; no other value sets it back to inline.
        if (style.position == 1) {
            isInline = false;
        }
    }

    // ================================================================
    // Main visitor — visit
    // Sets behindDoc from zIndex<0, resolves the wrap mode if UNKNOWN,
    // then registers the box with documentModel
    // ================================================================

    public boolean visit(ChildElement3 node) throws ParseException2 {
        // A root node of unknown type returns false at once, and nothing is registered.
        if (!dispatch(node)) {
            return false;
        }
        // behindDoc from zIndex
        if (zIndex < 0)
            behindDoc = true;

        // wrapMode resolution
        if (wrapMode == WrapMode2.UNKNOWN) {
            // A wrapType still at 0, meaning no node set one, defaults to 3 before updateWrapType
            // runs.
            if (wrapType == 0) {
                wrapType = 3;
            }
            updateWrapType();
        }

        // Register with the document model
        document.documentModel.addFloatingBox(this);
        return true;
    }

    // ================================================================
    // Helper methods
    // ================================================================

    // Intentionally empty
    private void applyAltText(String value) {
    }

    private boolean isValid(BorderSet set) {
        return (set != null);
    }

    /**
     * Takes a raw list: a null list is a no-op, and the result of each child's dispatch is
     * discarded.
     */
    private void visitChildren(List list) {
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                // Entries that are not ChildElement3 are skipped silently.
                if (obj instanceof ChildElement3) {
                    dispatch((ChildElement3) obj);
                }
            }
    }

    // "x,y" pair -> horizontal start + top offset
    private void applyHorizontalPosition(String value) {
        // Needs at least two values; a single value or an unparseable string leaves the offsets
        // unchanged.
        Measure2[] tokens = Measure2.parseList(value);
        if (tokens != null && tokens.length > 1) {
            setHorizontalStart((int) tokens[0].getTwips());
            setTopOffset((int) tokens[1].getTwips());
        }
    }

    // "w,h" pair added to the start offsets -> right + bottom
    private void applyVerticalPosition(String value) {
        Measure2[] tokens = Measure2.parseList(value);
        if (tokens != null && tokens.length > 1) {
            setRightOffsetStart(computeLeftOffset(0) + (int) tokens[0].getTwips());
            int yOff = computeTopOffset(0);
            setBottomOffset((int) tokens[1].getTwips() + yOff);
        }
    }

}
