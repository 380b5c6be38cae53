/*
 * Turns one paragraph element tree into calls on the document model, collecting the paragraph's
 * formatting into fields inherited from CellAlignment. The static convert method builds a fresh
 * converter for each SectionElement. Its constructor layers document settings, the default font,
 * the "paragraph" style and every style on the shared savedStack, and visitParagraph then applies
 * the paragraph's own properties and walks its children by type. When frame properties have built
 * up, a floating one-cell table is opened around the paragraph and closed after endParagraph. Two
 * stacks outlive a single converter: the static savedStack, fed by pushSaved and trimmed by
 * popSaved, and ParagraphWriter's paragraph stack, which addItem pushes and convert pops by
 * itemCount.
 */
package unnamed;

import java.util.List;
import java.util.Stack;

/**
 * Formatting is built up in layers, and each layer sets a field only when its own value is
 * present, so a layer applied later overrides the ones before it.
 */
public class ContentConverter extends CellAlignment {
    /**
     * Together with tableCol, this is the pair of keys passed to docContext.numbering. flushText
     * writes a number only while this is above zero and resets it to zero afterwards.
     */
    private int tableRow = 0;
    private int tableCol = 0;
    /**
     * Counts the blocks this converter pushed through addItem, so convert can pop exactly those
     * after the walk.
     */
    private int itemCount = 0;
    protected int nestingLevel = 0;
    /**
     * Raised for each PAGE field entered in visitPageField and by enterPage, and lowered again on
     * exit.
     */
    protected int pageDepth = 0;
    protected boolean insidePage = false;
    protected boolean pageFlagReset = false;
    /**
     * Stays null until mergeFrame meets a style with frame properties; a non-null value makes
     * visitParagraph call applyFrame.
     */
    private FrameProperties frameProps = null;
    private DocxConverter docContext;
    private SaxContentHandler owner;
    /**
     * Shared across instances: the paragraph properties of the open tables' styles are replayed
     * onto every new converter until popSaved trims them.
     */
    private static Stack savedStack = null;

    private ContentConverter() {
    }

    /**
     * The steps run in a fixed order: settings first, then the default font, the "paragraph"
     * style's pageSetup and the saved table styles, so each later step can override the ones
     * before it.
     */
    private ContentConverter(DocxConverter ctx, SaxContentHandler handler) {
        this.docContext = ctx;
        this.owner = handler;
        this.defaultTabStop = ctx.settings.pageWidth;
        // True when some table is already open on documentContext while this paragraph is being
        // built.
        this.isLastOnPage = ctx.documentContext.peekTable() != null;
        this.atLeastHeight = true;

        // When charRules is null, every settings-based rule adjustment is skipped.
        if (this.charRules != null) {
            if (ctx.settings.flagH)
                this.charRules.endStyle = 1;
            else
                this.charRules.endStyle = 2;

            this.charRules.startStyle = ctx.settings.kind;

            if (ctx.settings.flagI)
                this.charRules.spacingMode = 2;
            // A margin setting forces spacingMode to 4 even if flagI set it to 2 just before; when
            // both margins are present, both punctuation values are stored.
            if (ctx.settings.leftMargin != null) {
                this.charRules.spacingMode = 4;
                this.charRules.closingPunctuation = ctx.settings.leftMargin.val;
            }
            if (ctx.settings.rightMargin != null) {
                this.charRules.spacingMode = 4;
                this.charRules.openingPunctuation = ctx.settings.rightMargin.val;
            }

        }

        this.applyParagraph(ctx.getDefaultFont());
        this.applyParagraph(ctx.lookupStyle("paragraph").pageSetup);


        // The stack is read from index 0 upward, so the most recently pushed style is applied last
        // and wins.
        if (savedStack != null) {
            for (int i = 0; i < savedStack.size(); ++i) {
                this.applyParagraph((CharStyle) savedStack.get(i));
            }
        }
    }

    /**
     * Removes the top count entries. For example, with size 5 and count 2 the stack is cut to 3; a
     * count of 5 or more drops the whole stack to null, and the next pushSaved starts a new one.
     */
    public static void popSaved(int count) {
        if (savedStack != null) {
            count = savedStack.size() - count;
            if (count > 0) {
                savedStack.setSize(count);
            } else {
                savedStack = null;
            }
        }

    }

    /**
     * Acts only when frameProps is set and no table is open; otherwise it counts a missing feature
     * and returns false, so visitParagraph never calls endFrame. A drop cap only changes fields on
     * this converter, while any other frame opens a floating table that is left open for the
     * paragraph.
     */
    private boolean applyFrame() throws ParseException2 {
        boolean done = false;
        if (this.frameProps != null && this.docContext.documentContext.peekTable() == null) {
            done = true;
            if (this.frameProps.dropCap != null) {
                int alignCode = BorderCodes.getDropCapCode(this.frameProps.dropCap);
                int padValue = 0;
                if (this.frameProps.lines != null) {
                    padValue = this.frameProps.lines.intValue();
                }

                // low 3 bits: drop cap kind, next 5 bits: line count
                this.frameWidth = alignCode & 7 | (padValue & 31) << 3;
                if (this.frameProps.hSpace != null) {
                    this.numberingLevel = (int) this.frameProps.hSpace.getTwips();
                }
            } else {
                // A chain is built: an ElementRenderer wraps the TableRenderer, and a TableBuilder
                // wraps the ElementRenderer.
                TableRenderer frame = new TableRenderer(this.docContext, this.owner);
                frame.floating = true;
                // 2 is the mode used when no hRule is given.
                frame.floatMode = 2;
                if (this.frameProps.hSpace != null) {
                    frame.margin = (int) this.frameProps.hSpace.getTwips();
                }

                // hRule's codes follow its schema order: auto 0, exact 1, atLeast 2.
                if (this.frameProps.hRule != null) {
                    frame.floatMode = this.frameProps.hRule.ordinal();
                }

                if (this.frameProps.hAnchor != null) {
                    frame.horizontalAnchor = BorderCodes.getHorizontalAnchorCode(this.frameProps.hAnchor);
                }

                if (this.frameProps.wrap != null) {
                    frame.wrap = BorderCodes.getWrapTypeCode(this.frameProps.wrap);
                }

                // An explicit x offset is used only when no xAlign is given.
                if (this.frameProps.xAlign == null && this.frameProps.x != null) {
                    frame.horizontalOffset = (int) this.frameProps.x.getTwips();
                }

                // The y offset is used when yAlign is absent, or whenever the wrap is AROUND.
                if (this.frameProps.yAlign == null || this.frameProps.wrap == WrapType.AROUND)
                    if (this.frameProps.y != null) {
                        frame.verticalOffset = (int) this.frameProps.y.getTwips();
                    }

                ElementRenderer text = new ElementRenderer(this.docContext, this.owner, frame);
                if (this.frameProps.height != null)
                    text.height = (int) -this.frameProps.height.getTwips();

                TableBuilder cell = new TableBuilder(this.docContext, this.owner, text);
                cell.height = text.height;
                // With no width, the cell is marked splittable and its width is left unset.
                cell.splittable = this.frameProps.width == null;
                if (!cell.splittable)
                    cell.width = (int) this.frameProps.width.getTwips();

                // endFrame unwinds these four steps in the opposite order, from popBlock back to
                // popTable.
                this.docContext.documentContext.pushTable(frame);
                this.docContext.documentModel.startCell(frame);
                this.docContext.documentModel.beginRender(text);
                this.docContext.documentModel.pushBlock(cell);
            }

        } else {
            DocxConverter.countMissingFeature2(1);
        }

        return done;
    }

    /**
     * Shifts every later entry down one slot in the three parallel arrays, then shrinks the count.
     * Example: with count 3, removing index 0 moves entries 1 and 2 to slots 0 and 1 and leaves
     * count 2. With a count of 0, nothing happens.
     */
    private void removeTabAt(int index) {
        if (this.tabCount > 0) {
            for (int i = index; i < this.tabCount - 1; ++i) {
                this.tabKinds[i] = this.tabKinds[i + 1];
                this.tabLeaders[i] = this.tabLeaders[i + 1];
                this.tabPositions[i] = this.tabPositions[i + 1];
            }

            --this.tabCount;
        }
    }

    /**
     * Called only after applyFrame returned true. Drop caps opened no table, so there is nothing
     * to close for them.
     */
    private void endFrame() throws ParseException2 {
        if (this.frameProps.dropCap == null) {
            this.docContext.documentModel.popBlock();
            this.docContext.documentModel.endRow();
            this.docContext.documentModel.endTable();
            this.docContext.documentContext.popTable();
        }
    }

    /**
     * Wrapper nodes such as this one, bookmarks and hyperlinks add no formatting here; their
     * children are walked as part of the current paragraph with the same state.
     */
    private boolean visitFootnote(FormulaRecord2 ifn) throws ParseException2 {
        this.visitChildren(ifn.sdtContent.children);
        return true;
    }

    private boolean visitBookmark(DocumentElement elem) throws ParseException2 {
        this.visitChildren(elem.children);
        return true;
    }

    private boolean visitHyperlink(HyperlinkNode hlink) throws ParseException2 {
        this.visitChildren(hlink.children);
        return true;
    }

    private boolean visitElement(ChildElement3 elem) throws ParseException2 {
        // The first instanceof test that matches wins. A nested SectionElement is handled by this
        // same converter, so it starts from and changes the current state, and any type not listed
        // goes to documentContext.process.
        return elem instanceof HyperlinkNode ? this.visitHyperlink((HyperlinkNode) elem) : (elem instanceof RevisionElement5 ? this.visitField((RevisionElement5) elem) : (elem instanceof PageFieldNode ? this.visitPageField((PageFieldNode) elem) : (elem instanceof DocumentElement ? this.visitBookmark((DocumentElement) elem) : (elem instanceof SectionElement ? this.visitParagraph((SectionElement) elem) : (elem instanceof FormulaRecord2 ? this.visitFootnote((FormulaRecord2) elem) : this.docContext.documentContext.process(this.owner, elem))))));
    }

    /**
     * Only SectionElement is handled; any other element returns false without effect. The
     * converter stays pushed on documentContext for the whole walk, and the ParagraphWriter items
     * it added are popped before the converter itself is popped.
     */
    public static boolean convert(DocxConverter ctx, SaxContentHandler handler, ChildElement3 elem) throws ParseException2 {
        boolean done = false;
        if (elem instanceof SectionElement) {
            ContentConverter converter = new ContentConverter(ctx, handler);
            ctx.documentContext.pushConverter(converter);
            done = converter.visitParagraph((SectionElement) elem);
            ParagraphWriter.popParagraphs(converter.itemCount);
            ctx.documentContext.popConverter();
        }

        return done;
    }

    private boolean visitParagraph(SectionElement para) throws ParseException2 {
        boolean done = false;
        // A paragraph that carries sectionProperties keeps its content only when some child is a
        // RevisionElement5; otherwise none of its properties or children are processed.
        boolean isFrame = para.paragraph != null && para.paragraph.sectionProperties != null;
        boolean hasContent = true;
        if (isFrame) {
            hasContent = false;
            if (para.children != null) {
                for (int i = 0; i < para.children.size(); ++i) {
                    Object frag = para.children.get(i);
                    if (frag instanceof RevisionElement5) {
                        hasContent = true;
                        break;
                    }
                }
            }
        }

        if (hasContent) {
            // The paragraph's own properties come after the constructor's inherited layers, so
            // they override them.
            this.visitPending(para.paragraph);
            if (this.frameProps != null) {
                done = this.applyFrame();
            }

            this.docContext.documentModel.startParagraph(this);
            this.visitChildren(para.children);
            // Only at nestingLevel 0 is the whole paragraph handed to ParagraphWriter.process.
            if (this.nestingLevel == 0) {
                ParagraphWriter.process(this.docContext, this.owner, para);
            }

            this.docContext.documentModel.endParagraph();
            if (done) {
                this.endFrame();
            }
        }

        // The scope opens after the paragraph has ended, and it opens for every paragraph with
        // sectionProperties, even one whose content was skipped.
        if (isFrame) {
            this.docContext.relationships.beginScope(this.owner);
        }

        // The result is true for every paragraph, whether or not a frame was opened.
        return true;
    }

    private boolean visitField(RevisionElement5 field) throws ParseException2 {
        return ParagraphWriter.process(this.docContext, this.owner, field);
    }

    private boolean visitPageField(PageFieldNode fld) throws ParseException2 {
        // String.matches needs the whole instruction to match: " PAGE " passes, while "PAGE \*
        // MERGEFORMAT" does not.
        if (fld.instr != null && fld.instr.matches("\\s*PAGE\\s*")) {
            this.insidePage = true;
            ++this.pageDepth;
        }

        this.visitChildren(fld.children);
        // The decrement happens whenever pageDepth is non-zero after the walk, not only when this
        // field raised it.
        if (this.pageDepth != 0) {
            this.insidePage = false;
            --this.pageDepth;
        }

        return true;
    }

    /**
     * Creates frameProps on first use and then copies each non-null attribute over the earlier
     * value. A zero height or width is ignored, so it never clears a size set by an earlier style.
     */
    private void mergeFrame(FrameProperties prop) {
        if (prop != null) {
            if (this.frameProps == null) {
                this.frameProps = new FrameProperties(35, 909);
            }

            if (prop.dropCap != null) {
                this.frameProps.dropCap = prop.dropCap;
            }

            if (prop.lines != null) {
                this.frameProps.lines = prop.lines;
            }

            if (prop.hSpace != null) {
                this.frameProps.hSpace = prop.hSpace;
            }

            if (prop.hSpace != null) {
                this.frameProps.hSpace = prop.hSpace;
            }

            if (prop.hRule != null) {
                this.frameProps.hRule = prop.hRule;
            }

            if (prop.hAnchor != null) {
                this.frameProps.hAnchor = prop.hAnchor;
            }

            if (prop.wrap != null) {
                this.frameProps.wrap = prop.wrap;
            }

            if (prop.xAlign != null) {
                this.frameProps.xAlign = prop.xAlign;
            }

            if (prop.yAlign != null) {
                this.frameProps.yAlign = prop.yAlign;
            }

            if (prop.x != null) {
                this.frameProps.x = prop.x;
            }

            if (prop.y != null) {
                this.frameProps.y = prop.y;
            }

            if (prop.height != null && prop.height.getTwips() != 0L) {
                this.frameProps.height = prop.height;
            }

            if (prop.width != null && prop.width.getTwips() != 0L) {
                this.frameProps.width = prop.width;
            }
        }

    }

    /**
     * Keeps the stops sorted by position. Example: with stops at 720 and 1440, adding 1000 stops
     * the scan at i=1, moves 1440 to slot 2 and inserts at slot 1. At an equal position, a
     * negative alignment code removes the stop and any other code replaces only its kind, keeping
     * the old leader.
     */
    private void setTabStop(TabStopElement tab) {
        int align = BorderCodes.getTabStopCode(tab.alignment);
        int pos = (int) tab.position.getTwips();
        int i = 0;

        // tab stops are kept sorted by position; an existing stop at the same position is replaced or removed
        while (i < this.tabCount) {
            if (this.tabPositions[i] <= pos) {
                if (this.tabPositions[i] == pos) {
                    if (align < 0) {
                        this.removeTabAt(i);
                    } else {
                        this.tabKinds[i] = align;
                    }

                    return;
                }

                ++i;
            } else {
                break;
            }
        }

        // A stop that would land past the array's end is dropped.
        if (i >= this.tabPositions.length) {
            return;
        }

        ++this.tabCount;
        // When the arrays are already full, the count is capped, so the last stop falls off the
        // end during the shift.
        if (this.tabCount > this.tabPositions.length) {
            this.tabCount = this.tabPositions.length;
        }

        // Moves entries from the end down to slot i+1; the update clause copies the leader after
        // the position and kind in the loop body.
        for (int j = this.tabCount; --j > i; this.tabLeaders[j] = this.tabLeaders[j - 1]) {
            this.tabPositions[j] = this.tabPositions[j - 1];
            this.tabKinds[j] = this.tabKinds[j - 1];
        }

        this.tabKinds[i] = align;
        this.tabPositions[i] = pos;
        if (tab.leader != null) {
            this.tabLeaders[i] = BorderCodes.getLeaderTypeCode(tab.leader);
        } else {
            this.tabLeaders[i] = 0;
        }

    }

    private void visitPending(CharStyle pending) {
        this.applyParagraph(pending);
    }

    /**
     * A null style is ignored. The stack is created on first use, and every converter built
     * afterwards replays what it holds.
     */
    public static void pushSaved(CharStyle style) {
        if (style != null) {
            if (savedStack == null) {
                savedStack = new Stack();
            }

            savedStack.push(style);
        }

    }

    /**
     * Resolves the style chain recursively, so the style named by runProperties is applied before
     * this style's own pageSetup. This style's numbering is pushed through addItem, where it is
     * counted.
     */
    private void visitSection(StyleElementHandler sect) {
        if (sect != null) {
            if (sect.runProperties != null) {
                visitSection(docContext.lookupStyleOf("paragraph", sect.runProperties.value));
            }

            this.applyParagraph(sect.pageSetup);
            this.addItem(sect.numbering);
        }

    }

    /**
     * Any linked paragraph style is applied first, so this style's own values override it.
     * Numbering level styles found through tagDirectory are applied recursively in the middle of
     * this pass.
     */
    private void applyParagraph(CharStyle style) {
        if (style != null) {
            if (style.wmlValueElement != null) {
                visitSection(docContext.lookupStyleOf("paragraph", style.wmlValueElement.value));
            }

            this.mergeFrame(style.frameProperties);
            TagDirectory tag = style.tagDirectory;
            // When only one tag is present, the other key keeps its value from an earlier layer.
            if (tag != null && docContext.numbering != null) {
                if (tag.endTag != null) {
                    this.tableRow = tag.endTag.decimalValue.intValue();
                }

                if (tag.startTag != null) {
                    this.tableCol = tag.startTag.decimalValue.intValue();
                }

                // The level override is applied after the merged level style, so its values win.
                this.applyParagraph(docContext.numbering.getMergedLevelStyle(this.tableRow, this.tableCol));
                this.applyParagraph(docContext.numbering.getLevelOverrideStyle(this.tableRow, this.tableCol));
            }

            if (style.widowControl != null) {
                // valueOr with true means a switch element that has no value turns the option on.
                this.isWidowControl = OptionalBoolean.valueOr(style.widowControl.valueAttr, true);
            }

            if (style.keepNext != null) {
                this.isKeepNext = OptionalBoolean.valueOr(style.keepNext.valueAttr, true);
            }

            if (style.pageBreakBefore != null) {
                this.hasDirectFormat = OptionalBoolean.valueOr(style.pageBreakBefore.valueAttr, true);
            }

            if (style.keepLines != null) {
                this.keepTogether = OptionalBoolean.valueOr(style.keepLines.valueAttr, true);
            }

            ShadingElement shd = style.shadingElement;
            if (shd != null) {
                if (shd.color != null) {
                    this.firstLineIdx = shd.color.getInt();
                    // A color of -1 is stored as 0, and a fill of -1 below is stored as 16777215.
                    if (this.firstLineIdx == -1) {
                        this.firstLineIdx = 0;
                    }
                }

                if (shd.fill != null) {
                    this.lastLineIdx = shd.fill.getInt();
                    if (this.lastLineIdx == -1) {
                        this.lastLineIdx = 16777215;
                    }
                }

                this.lastBlockIdx = BorderCodes.getPatternCode(shd.value);
            }

            SpacingElement spacing = style.spacingElement;
            if (spacing != null) {
                // heightRule is 1 when a line value is present, and EXACT or AT_LEAST reset it to
                // 0; any other lineRule leaves it at 1.
                heightRule = (short) (spacing.line != null ? 1 : 0);
                if (spacing.afterAutospacing != null) {
                    this.isMinWidth = spacing.afterAutospacing.booleanValue();
                }

                if (spacing.beforeAutospacing != null) {
                    this.isFirstInRow = spacing.beforeAutospacing.booleanValue();
                }

                if (spacing.after != null) {
                    this.cachedWidth = (int) spacing.after.getTwips();
                }

                if (spacing.before != null) {
                    this.indentWidth = (int) spacing.before.getTwips();
                }

                if (spacing.line != null) {
                    this.height = (int) spacing.line.getTwips();
                }

                if (spacing.lineRule != null) {
                    switch (spacing.lineRule) {
                        case EXACT:
                            this.heightRule = 0;
                            this.atLeastHeight = false;
                            // An exact height is stored negated; minLineHeight keeps its
                            // magnitude.
                            this.height = -this.height;
                            break;
                        case AT_LEAST:
                            this.heightRule = 0;
                            this.atLeastHeight = true;
                    }

                    if (!this.atLeastHeight) {
                        this.minLineHeight = Math.abs(this.height);
                    }
                }
            }

            IndentElement indent = style.indentProperties;
            if (indent != null) {
                if (indent.leftIndent != null) {
                    this.firstIndent = (int) indent.leftIndent.getTwips();
                }

                // When both appear in one element, startIndent overrides leftIndent and endIndent
                // below overrides rightIndent.
                if (indent.startIndent != null) {
                    this.firstIndent = (int) indent.startIndent.getTwips();
                }

                if (indent.firstLineIndent != null) {
                    this.hangingSpace = (int) indent.firstLineIndent.getTwips();
                }

                if (indent.hangingIndent != null) {
                    // A hanging indent overrides firstLineIndent and is stored negated; for
                    // example, hanging 360 becomes -360.
                    this.hangingSpace = (int) (-indent.hangingIndent.getTwips());
                }

                if (indent.rightIndent != null) {
                    this.spacingBefore = (int) indent.rightIndent.getTwips();
                }

                if (indent.endIndent != null) {
                    this.spacingBefore = (int) indent.endIndent.getTwips();
                }
            }


            ValueElement al = style.valueElement;
            if (al != null && al.value != null) {
                this.alignment = BorderCodes.getJustificationCode(EnumValue.fromValue(al.value));
            }

            EntryContainerElement tabs = style.entryContainer;
            // Each entry is merged into the sorted tab list through setTabStop.
            if (tabs != null && tabs.entries != null) {
                for (int i = 0; i < tabs.entries.size(); ++i) {
                    this.setTabStop((TabStopElement) tabs.entries.get(i));
                }
            }

            ChartSeriesElement brd = style.borderProperties;
            if (brd != null) {
                // Whenever borderProperties is present, all four border slots are rebuilt, even
                // those whose reference is null.
                this.borders[0] = new BorderValue(brd.axisRef);
                this.borders[1] = new BorderValue(brd.titleRef);
                this.borders[2] = new BorderValue(brd.categoryRef);
                this.borders[3] = new BorderValue(brd.legendRef);
                // border spacing is given in points, stored in twips
                if (brd.axisRef != null && brd.axisRef.space != null) {
                    this.borderTopSpace = brd.axisRef.space.intValue() * 20;
                }

                if (brd.titleRef != null && brd.titleRef.space != null) {
                    this.borderGapLeft = brd.titleRef.space.intValue() * 20;
                }

                if (brd.categoryRef != null && brd.categoryRef.space != null) {
                    this.borderBottomSpace = brd.categoryRef.space.intValue() * 20;
                }

                if (brd.legendRef != null && brd.legendRef.space != null) {
                    this.borderGapRight = brd.legendRef.space.intValue() * 20;
                }
            }

            // The masks -2, -3 and -5 clear bits 1, 2 and 4. Note that wordWrap is inverted: on
            // clears bit 2 in ruleFlags, and off sets it.
            if (this.charRules != null) {
                if (style.kinsoku != null) {
                    if (OptionalBoolean.valueOr(style.kinsoku.valueAttr, true)) {
                        this.charRules.ruleFlags |= 1;
                    } else {
                        this.charRules.ruleFlags &= -2;
                    }
                }

                if (style.wordWrap != null) {
                    if (OptionalBoolean.valueOr(style.wordWrap.valueAttr, true)) {
                        this.charRules.ruleFlags &= -3;
                    } else {
                        this.charRules.ruleFlags |= 2;
                    }
                }

                if (style.overflowPunct != null) {
                    if (OptionalBoolean.valueOr(style.overflowPunct.valueAttr, true)) {
                        this.charRules.ruleFlags |= 4;
                    } else {
                        this.charRules.ruleFlags &= -5;
                    }
                }

                if (style.autoSpaceDN != null) {
                    if (OptionalBoolean.valueOr(style.autoSpaceDN.valueAttr, true)) {
                        this.charRules.sizeLimit |= 2;
                    } else {
                        this.charRules.sizeLimit &= -3;
                    }
                }

                if (style.autoSpaceDE != null) {
                    if (OptionalBoolean.valueOr(style.autoSpaceDE.valueAttr, true)) {
                        this.charRules.sizeLimit |= 4;
                    } else {
                        this.charRules.sizeLimit &= -5;
                    }
                }

                if (style.topLinePunct != null) {
                    if (OptionalBoolean.valueOr(style.topLinePunct.valueAttr, true))
                        this.charRules.sizeLimit |= 1;
                    else
                        this.charRules.sizeLimit &= -2;
                }


                if (style.styleValueElement != null)
                    this.charRules.mode = BorderCodes.getVerticalAnchorCode(style.styleValueElement.value);
            }
        }

    }

    /**
     * A null list is ignored, and any child that is not a ChildElement3 is skipped.
     */
    private void visitChildren(List children) throws ParseException2 {
        if (children != null) {
            for (int i = 0; i < children.size(); ++i) {
                Object child = children.get(i);
                if (child instanceof ChildElement3) {
                    this.visitElement((ChildElement3) child);
                }
            }

        }
    }

    /**
     * The flags are reset only when this increment brings pageDepth to exactly 0, that is, when it
     * was -1 before.
     */
    protected void enterPage() {
        ++this.pageDepth;
        if (this.pageDepth == 0) {
            this.insidePage = false;
            this.pageFlagReset = false;
        }

    }

    protected void exitPage() {
        --this.pageDepth;
    }

    /**
     * Writes the number text only while tableRow is above zero, then resets tableRow. The override
     * level's properties and text name are applied after the merged level's, so they win.
     */
    protected void flushText() throws ParseException2 {
        if (this.tableRow > 0) {
            ParagraphWriter text = new ParagraphWriter(this.docContext, this.owner);
            ParagraphNumbering num4 = this.docContext.numbering.getMergedLevel(this.tableRow, this.tableCol);
            String nm = "";
            if (num4 != null) {
                text.applyProperties(num4.tableProperties);
                if (num4.frameProperties != null) {
                    nm = num4.frameProperties.value;
                }
            }

            num4 = this.docContext.numbering.getLevelOverride(this.tableRow, this.tableCol);
            if (num4 != null) {
                text.applyProperties(num4.tableProperties);
                if (num4.frameProperties != null) {
                    nm = num4.frameProperties.value;
                }
            }

            String[] items = this.docContext.numbering.formatLevelText(nm, this.tableRow, this.tableCol);
            String str = items[0];
            // The second entry of the result is appended when present, and a tab inside it adds a
            // left-aligned stop, with no leader, built from the current firstIndent.
            if (items[1] != null) {
                str += items[1];
                // a tab after the number needs a tab stop at the indent
                if (items[1].indexOf('\t') >= 0) {
                    TabStopElement tab = new TabStopElement(35, 1851);
                    tab.leader = EmphasisMark2.NONE;
                    tab.position = new Measure2(this.firstIndent * 635);
                    tab.alignment = TabAlignment3.LEFT;
                    this.setTabStop(tab);
                }
            }

            this.tableRow = 0;
            text.writeString(str);
        }

    }

    /**
     * Each pushed item is counted so convert can pop exactly that many.
     */
    public void addItem(BlockElement item) {
        // A null item is neither pushed nor counted.
        if (item != null) {
            ParagraphWriter.pushParagraph(item);
            ++this.itemCount;
        }

    }


}
