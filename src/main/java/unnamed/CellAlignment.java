package unnamed;

import java.util.Collections;
import java.util.Vector;

public class CellAlignment {
    /** The drop cap opened by this paragraph: the lines that run beside it. */
    LineLayout frame;
    boolean hasPendingBreak;
    boolean needsAnchorUpdate;
    public boolean suppressed;
    boolean usesAltIndent;
    public int currentTabLeader;
    boolean hasFrameSpacing;
    public boolean useBorderSpacing;
    public Vector22 anchorPos;
    public int paragraphIndex;
    public int spaceBefore;
    double savedX;
    double pendingHeight;
    boolean forceBreak;
    public boolean isFirstOnPage;
    public boolean isLastOnPage;
    public boolean fontCheckEnabled = false;
    public boolean hidden = false;
    public boolean keepTogether = false;
    public int rightIndent = 0;
    public int leftIndent = 0;
    public int hangingIndent = 0;
    public int currentTabType = -1;
    public double[] tabPositions = new double[128];
    public int[] tabKinds = new int[128];
    public int[] tabLeaders = new int[128];
    public double currentTabPos = -1.0;
    public boolean isCentered = false;
    public int firstLineIdx = -1;
    public int lastLineIdx = -1;
    public BorderSegment[] borders = new BorderSegment[4];
    /** Paragraph shading: start (background) and end (pattern) colour, -1 for none, and the pattern. */
    public int startOffset = -1;
    public int endOffset = -1;
    public int sequence;
    public boolean useArialTemplate;
    public int borderTopSpace = 0;
    public int borderGapLeft = 0;
    public int borderBottomSpace = 0;
    public int borderGapRight = 0;
    public boolean isBorderTopFirst = true;
    Vector22 savedPos = null;
    TextRun2 anchorRun = null;
    public boolean isInline = false;
    public boolean positioned = false;
    public boolean isRtl = false;
    boolean skipDrawing = false;
    boolean forceMove = false;
    boolean keepBorders = true;
    double leftBound = 0.0;
    boolean tabListValid = true;
    public int tabCount;
    int savedTabCount;
    double[] savedTabPositions;
    public LineBreakRules charRules;
    public boolean atLeastHeight;
    public boolean isFirstInRow;
    public boolean isMinWidth;
    public int minLineHeight;
    public int height;
    public int indentWidth;
    public int cachedWidth;
    public int firstIndent;
    public int hangingSpace;
    public int spacingBefore;
    public int numberingLevel;
    public int numberingId;
    public int lineCount;
    public int endIndent;
    public int alignment;
    public int defaultTabStop;
    public boolean isKeepNext;
    public boolean isWidowControl;
    public boolean hasDirectFormat;
    public int spacingLine;
    public int spacingLineRule;
    public boolean keepRows;
    public boolean isBidi;
    public boolean isLastInTable;
    public int frameWidth;
    public int frameX;
    public int frameY;
    public int frameSpace;
    public int numberingIndex;
    public int blockIndex;
    public boolean isMirrorIndents;
    public int lastBlockIdx;
    public Vector22 startPos;
    public Vector22 endPos;
    public short heightRule;
    int savedDefaultTab;
    short maxRows;
    int lineSpacingAmt;
    int pageNumber;
    boolean isLastRow;
    boolean isFirstRow;
    boolean keepTogetherFlag;
    int cellIndex;
    int maxHeight;
    float measuredWidth;
    DocumentContext flow;
    /** Binary Word paragraph properties (TableBuilder2): in a table, frame height, anchors and distances from text, drop cap, border style, indents and spacing in characters and lines. */
    public boolean inTable;
    public boolean contextualSpacing;
    public int frameHeight;
    public int horizontalAlign;
    public int verticalAlign;
    public int fromTextX;
    public int fromTextY;
    public int dropCap;
    public int borderLineStyle;
    public int borderPlacement;
    public int leftIndentChars;
    public int rightIndentChars;
    public int firstIndentChars;
    public int spaceBeforeLines;
    public int spaceAfterLines;
    /** The top of the paragraph's shading band: a fixed top when hasFixedTop, else its top margin. */
    public boolean hasFixedTop;
    public int fixedTop;
    public int topMargin;

    public CellAlignment() {
        this.tabCount = 0;
        this.tabPositions = new double[128];
        this.tabKinds = new int[128];
        this.tabLeaders = new int[128];
        this.savedTabCount = 0;
        this.savedTabPositions = new double[128];
        this.savedPos = null;
        for (int i = 0; i < 4; ++i) {
            this.borders[i] = new BorderSegment();
        }
        this.charRules = new LineBreakRules();
    }

    public CellAlignment(CellAlignment other) {
        this.atLeastHeight = other.atLeastHeight;
        this.isFirstInRow = other.isFirstInRow;
        this.isMinWidth = other.isMinWidth;
        this.minLineHeight = other.minLineHeight;
        this.height = other.height;
        this.indentWidth = other.indentWidth;
        this.cachedWidth = other.cachedWidth;
        this.firstIndent = other.firstIndent;
        this.hangingSpace = other.hangingSpace;
        this.spacingBefore = other.spacingBefore;
        this.rightIndent = other.rightIndent;
        this.leftIndent = other.leftIndent;
        this.hangingIndent = other.hangingIndent;
        this.numberingLevel = other.numberingLevel;
        this.numberingId = other.numberingId;
        this.lineCount = other.lineCount;
        this.endIndent = other.endIndent;
        this.alignment = other.alignment;
        this.tabCount = other.tabCount;
        if (other.tabPositions == null) {
            this.tabPositions = null;
        } else {
            this.tabPositions = new double[128];
            System.arraycopy(other.tabPositions, 0, this.tabPositions, 0, 128);
            this.tabKinds = new int[128];
            System.arraycopy(other.tabKinds, 0, this.tabKinds, 0, 128);
            this.tabLeaders = new int[128];
            System.arraycopy(other.tabLeaders, 0, this.tabLeaders, 0, 128);
        }
        this.defaultTabStop = other.defaultTabStop;
        this.isKeepNext = other.isKeepNext;
        this.isWidowControl = other.isWidowControl;
        this.hasDirectFormat = other.hasDirectFormat;
        this.spacingLine = other.spacingLine;
        this.spacingLineRule = other.spacingLineRule;
        this.keepRows = other.keepRows;
        this.isBidi = other.isBidi;
        this.isLastInTable = other.isLastInTable;
        this.frameWidth = other.frameWidth;
        this.frameX = other.frameX;
        this.frameY = other.frameY;
        this.frameSpace = other.frameSpace;
        this.numberingIndex = other.numberingIndex;
        this.blockIndex = other.blockIndex;
        this.isMirrorIndents = other.isMirrorIndents;
        this.firstLineIdx = other.firstLineIdx;
        this.lastLineIdx = other.lastLineIdx;
        this.lastBlockIdx = other.lastBlockIdx;
        if (other.startPos == null) {
            this.startPos = null;
        } else {
            this.startPos = (Vector22) other.startPos.copyAsObject();
        }
        if (other.endPos == null) {
            this.endPos = null;
        } else {
            this.endPos = (Vector22) other.endPos.copyAsObject();
        }
        for (int i = 0; i < 4; ++i) {
            this.borders[i] = other.borders[i].copy();
        }
        this.borderTopSpace = other.borderTopSpace;
        this.borderGapLeft = other.borderGapLeft;
        this.borderBottomSpace = other.borderBottomSpace;
        this.borderGapRight = other.borderGapRight;
        this.heightRule = other.heightRule;
        this.savedTabCount = other.savedTabCount;
        if (other.savedTabPositions == null) {
            this.savedTabPositions = null;
        } else {
            this.savedTabPositions = new double[128];
            System.arraycopy(other.savedTabPositions, 0, this.savedTabPositions, 0, 128);
        }
        this.savedDefaultTab = other.savedDefaultTab;
        this.maxRows = other.maxRows;
        this.lineSpacingAmt = other.lineSpacingAmt;
        this.pageNumber = other.pageNumber;
        this.isLastRow = other.isLastRow;
        this.isFirstRow = other.isFirstRow;
        this.keepTogetherFlag = other.keepTogetherFlag;
        this.cellIndex = other.cellIndex;
        this.maxHeight = other.maxHeight;
        this.measuredWidth = other.measuredWidth;
        this.fontCheckEnabled = other.fontCheckEnabled;
        this.keepTogether = other.keepTogether;
        if (other.savedPos == null) {
            this.savedPos = null;
        } else {
            this.savedPos = (Vector22) other.savedPos.copyAsObject();
        }
        this.flow = other.flow;
        this.isRtl = other.isRtl;
        this.keepBorders = other.keepBorders;
        this.charRules = new LineBreakRules(other.charRules);
    }

    private int computeAlignmentOffset(CellAlignment cell, int percent, short direction, double y) {
        double lineHeight = 0.0;
        double maxRunHeight = 0.0;
        boolean done = false;
        Vector runs = this.flow.currentFlowList();
        int last = runs != null ? runs.size() - 1 : -1;
        for (int i = 0; i < last + 1; ++i) {
            TextRun2 run = (TextRun2) runs.elementAt(i);
            if (run.dirty) continue;
            double extraHeight1 = 0.0;
            double extraHeight2 = 0.0;
            if (this.usesNonStandardFont()) {
                extraHeight1 = run.style.descent * 2.0f;
            }
            if (run.style.isMsFont()) {
                extraHeight2 = run.marginRight * 1.5;
            }
            if (run.style.forceRecompute) continue;
            maxRunHeight = Math.max(maxRunHeight, extraHeight1 + (double) run.style.height() + extraHeight2);
        }
        int index;
        if (direction == 0 && last > 0) {
            index = 0;
            TextRun2 lastSkipped = null;
            while (index < last) {
                TextRun2 candidate = (TextRun2) runs.elementAt(index);
                if (!candidate.dirty) break;
                ++index;
                lastSkipped = candidate;
            }
            if (lastSkipped != null) {
                index = this.flow.section.indexOfLineAtY(runs, lastSkipped.position.y);
            }
        } else {
            index = last;
        }
        double currentY = -1.0;
        if (last <= 0) {
            done = true;
        }
        // walk the runs that share one line and take the tallest of them
        while (!done) {
            TextRun2 run = (TextRun2) runs.elementAt(index);
            if (currentY < 0.0) {
                currentY = run.position.y;
            }
            if (run.position.y != currentY || !run.dirty && direction == 0) break;
            if (run.style != null) {
                double extraHeight1 = 0.0;
                double extraHeight2 = 0.0;
                if (this.usesNonStandardFont()) {
                    extraHeight1 = run.style.descent * 2.0f;
                }
                if (run.style.isMsFont()) {
                    extraHeight2 = run.marginRight * 1.5;
                }
                if (!run.style.forceRecompute) {
                    run.paragraph.getLayoutMode();
                    lineHeight = Math.max(lineHeight, extraHeight1 + (double) run.style.height() + extraHeight2);
                }
            }
            if (direction == 1) {
                if (--index < 0) {
                    done = true;
                }
            } else {
                if (++index > last) {
                    done = true;
                }
            }
        }
        double offset = (float) (-percent / 100.0) * lineHeight;
        return (int) (direction == 0 && lineHeight > maxRunHeight ? offset * ((float) maxRunHeight / (float) lineHeight) : offset);
    }

    public CellAlignment copy() {
        return new CellAlignment(this);
    }

    public int tabKindAt(double cy) {
        int n = -1;
        for (int i = 0; i < this.tabCount; ++i) {
            n = this.tabKinds[i];
            if (this.tabPositions[i] != cy) continue;
            return n;
        }
        return -1;
    }

    void recomputeTabs(DocumentContext flow) throws ParseException2 {
        double width = flow.section.getRightBoundary(flow) - flow.section.getLeftEdge(flow);
        double left = flow.section.getLeftEdge(flow);
        if (this.tabPositions == null || this.tabPositions.length != 128) {
            throw new ParseException2("Bad tabList");
        }
        for (int i = 0; i < this.tabCount; ++i) {
            this.tabPositions[i] = this.tabPositions[i] + left;
        }
        double lastTab = this.tabCount > 0 ? this.tabPositions[this.tabCount - 1] : left;
        if (this.defaultTabStop > 0) {
            double cx = left;
            while (cx <= lastTab) {
                cx += (double) this.defaultTabStop;
            }
            for (int i = this.tabCount; i < 128; ++i) {
                this.tabPositions[i] = cx;
                cx += (double) this.defaultTabStop;
            }
        } else {
            for (int i = this.tabCount; i < 128; ++i) {
                this.tabPositions[i] = lastTab;
            }
        }
    }

    public int getTotalIndent() {
        if (this.hidden) {
            return this.firstIndent;
        }
        return this.firstIndent + this.hangingSpace;
    }

    public void saveState(DocumentContext flow) {
        this.savedTabCount = this.tabCount;
        if (this.tabCount > 0) {
            this.savedTabPositions = new double[128];
            System.arraycopy(this.tabPositions, 0, this.savedTabPositions, 0, this.tabCount);
        }
        this.savedDefaultTab = this.defaultTabStop;
    }

    public int getMinimumWidth() {
        int n = 0;
        int width = this.cachedWidth;
        if (this.hidden) {
            return 0;
        }
        if (width < 0) {
            width = this.computeAlignmentOffset(this, this.cachedWidth, (short) 1, -1.0);
        }
        n = width;
        if (this.isMinWidth) {
            n = 140;
            if (this.isCentered) {
                n = 0;
            }
        }
        return n;
    }

    public double drawBorders(DocumentContext flow) throws ParseException2 {
        if (BorderSegment.isDefined(this.borders[0]) || BorderSegment.isDefined(this.borders[1]) || BorderSegment.isDefined(this.borders[2]) || BorderSegment.isDefined(this.borders[3])) {
            flow.writer.drawBorders(this.startPos.x, this.startPos.y, this.endPos.x - this.startPos.x, this.endPos.y - this.startPos.y, this.borders, -1, -1, -1);
            DebugLog2.log(3, "Draw Par Border x=%d y=%d w=%d h=%d\n", this.startPos.roundX(), this.startPos.roundY(), this.endPos.roundX() - this.startPos.roundX(), this.endPos.roundY() - this.startPos.roundY());
            if (this.borders[2].width != -1.0) {
                return this.borders[2].extent;
            }
        }
        return 0.0;
    }

    public int countPrecedingBreaks(Vector vector) {
        if (vector != null) {
            int n = 0;
            for (int i = 0; i < vector.size(); ++i) {
                TypedEntry3 typedEntry3 = (TypedEntry3) vector.elementAt(i);
                if (typedEntry3.type == 32 && typedEntry3.style == null) {
                    ++n;
                }
                if (!(typedEntry3.flags == this.paragraphIndex)) continue;
                return n;
            }
            return n;
        }
        return 0;
    }

    public int getLayoutMode() {
        int n = 0;
        if (this.heightRule > 0) {
            n = 1;
        } else if (this.height < 0) {
            n = 3;
        } else if (this.atLeastHeight && this.height > 0) {
            n = 2;
        }
        return n;
    }

    public void updateFloatingObjects(DocumentContext flow) {
        Vector vector = flow.getAfterList();
        for (int i = 0; i < vector.size(); ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) (ContentFlow) vector.elementAt(i)).element;
            if (this.paragraphIndex != floatingBox.lastLeft) continue;
            if (floatingBox.getWrapType() == WrapMode2.INFRONTOFTEXT || floatingBox.getWrapType() == WrapMode2.BEHINDTEXT || floatingBox.refType != 4 && floatingBox.refType != 2) continue;
            Vector22 vector2 = (Vector22) floatingBox.position.copyAsObject();
            Vector22 vector3 = floatingBox.anchorAndClamp((Vector22) floatingBox.position.copyAsObject(), flow);
            if (floatingBox.position.equals(vector3)) continue;
            floatingBox.renderItem(vector3, flow);
        }
        vector = flow.getBeforeList();
        for (int i = 0; i < vector.size(); ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) (ContentFlow) vector.elementAt(i)).element;
            if (this.paragraphIndex != floatingBox.lastLeft) continue;
            if (floatingBox.getWrapType() == WrapMode2.INFRONTOFTEXT || floatingBox.getWrapType() == WrapMode2.BEHINDTEXT || floatingBox.refType != 4 && floatingBox.refType != 2) continue;
            Vector22 vector2 = (Vector22) floatingBox.position.copyAsObject();
            Vector22 vector3 = floatingBox.anchorAndClamp((Vector22) floatingBox.position.copyAsObject(), flow);
            if (floatingBox.position.equals(vector3)) continue;
            floatingBox.renderItem(vector3, flow);
        }
    }

    public boolean usesNonStandardFont() {
        boolean bl = false;
        if (this.fontCheckEnabled) {
            bl = true;
            if (this.flow.fontState.name.equals("Calibri")) {
                bl = false;
            }
            if (this.flow.fontState.name.equals("Candara")) {
                bl = false;
            }
            if (this.flow.fontState.name.equals("Palatino-Linotype")) {
                bl = false;
            }
            if (this.flow.fontState.name.equals("Times-New-Roman")) {
                bl = false;
            }
        }
        return bl;
    }

    public void arrangeFloatingObjects(DocumentContext flow) {
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        this.shiftFloatingObjects(flow, flow.beforeList);
        this.shiftFloatingObjects(flow, flow.afterList);
        if (flow.afterList != null) {
            flow.afterList.size();
        }
        boolean moved = false;
        PageLayout.copyElements(flow.afterList, vector);
        if (flow.beforeList != null) {
            flow.section.appendAll(flow.beforeList, vector);
        }
        int n3 = vector.size();
        for (int i = 0; i < n3; ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) vector.elementAt(i)).element;
            if (floatingBox.lastLeft != this.paragraphIndex || floatingBox.refType != 4 || floatingBox.wrapMode == WrapMode2.INFRONTOFTEXT || floatingBox.wrapMode == WrapMode2.BEHINDTEXT) continue;
            vector1.addElement(vector.elementAt(i));
            if (floatingBox.computeTopOffset(flow.section.sectionIndex) < 0) {
                floatingBox.ignoreWrap = true;
                moved = true;
            } else if (floatingBox.position.y >= this.anchorPos.y && floatingBox.position.y <= flow.section.textHeight) {
                floatingBox.ignoreWrap = true;
                moved = true;
            }
        }
        if (flow.stateCode == 64) {
            this.hasPendingBreak = true;
        }
        if (!moved) return;
        for (int i = 0; i < vector1.size(); ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) vector1.elementAt(i)).element;
            if (floatingBox.wrapMode == WrapMode2.INFRONTOFTEXT || floatingBox.wrapMode == WrapMode2.BEHINDTEXT) continue;
            floatingBox.ignoreWrap = true;
        }
    }

    public boolean hasSpecialBreak() {
        ContentFlow flowObj = this.flow.currentFlowObject();
        boolean bl = this.forceBreak || this.hasDirectFormat || this.flow.columnBreakPending;
        if (flowObj != null) return true;
        return bl;
    }

    public boolean hasOwnText() {
        boolean bl2 = false;
        for (int i = this.flow.recordList.size() - 1; i >= 0; --i) {
            TypedEntry3 typedEntry3 = (TypedEntry3) this.flow.recordList.elementAt(i);
            if (typedEntry3.extra == null) continue;
            if (typedEntry3.extra.paragraphIndex == this.paragraphIndex && typedEntry3.type != 128) {
                bl2 = true;
                break;
            }
            if (typedEntry3.extra.paragraphIndex < this.paragraphIndex) break;
        }
        Vector vector = this.flow.flowList;
        for (int i = vector.size() - 1; i >= 0; --i) {
            TextRun2 run = (TextRun2) vector.get(i);
            if (run.dirty && run.paragraph.paragraphIndex == this.paragraphIndex) {
                if (run.text != null && run.text.length() > 0 || run.shape != null) {
                    return true;
                }
            } else if (run.paragraph.paragraphIndex < this.paragraphIndex) {
                return bl2;
            }
        }
        return bl2;
    }

    public double setBorderPositions(double left, double d2, DocumentContext layout) {
        double topExtent = 0.0;
        double leftExtent = 0.0;
        if (this.borders[0].width != -1.0) {
            topExtent = this.borders[0].extent;
        }
        if (this.borders[1].width != -1.0) {
            leftExtent = this.borders[1].extent;
        }
        this.startPos = new Vector22(left - leftExtent / 2.0 - (double) this.borderGapLeft, 0);
        double rightExtent = this.borders[3].width != -1.0 ? this.borders[3].extent : leftExtent;
        this.endPos = new Vector22(rightExtent / 2.0 + layout.section.getRightBoundary(layout) + (double) this.borderGapRight, 0);
        return topExtent + (double) this.borderTopSpace;
    }

    public double adjustTop(double d, double d2, TextStyle2 metrics, float f) {
        int n = this.getLayoutMode();
        float f2 = metrics.ascent;
        float f3 = metrics.leading;
        float f4 = metrics.descent;
        if (n == 1) {
            d = d + d2 + this.scaleHeight(f + f2 + f4);
        } else if (n == 0) {
            d = d + d2 + f3 + f4;
        } else if (n == 2 || n == 3) {
            d = d + d2 + f3;
        }
        return d;
    }

    public double adjustBottom(double d, float f, TextStyle2 metrics, float f2, float f3) {
        int n = this.getLayoutMode();
        float f4 = metrics.ascent;
        float f5 = metrics.leading;
        float f6 = metrics.descent;
        if (n == 1) {
            d = f + d - f4;
        } else if (n == 0) {
            d = f2 + d + f3;
        } else if ((n == 2 || n == 3) && this.flow.section.pendingParagraphs > 0) {
            d += (double) f2;
        }
        return d;
    }

    public double getOverlap(double top, CellAlignment previous) {
        double overlap = 0.0;
        if (previous != null && previous.heightRule > 0 && previous.cellIndex > 0) {
            float f = (float) (previous.height / 240.0);
            if (top < (double) previous.measuredWidth && f != 1.0f) {
                overlap = previous.measuredWidth - top;
            }
        }
        return overlap;
    }

    public double computeTabOffset(Vector22 vector2, Vector22 vector22, String string) throws ParseException2 {
        double d = 0.0;
        double d2 = new WhitespaceUtil().trailingSpaceCount(string) * this.flow.fontState.measureText(" ", false);
        switch (this.currentTabType) {
            case 2: {
                if (vector2.x < this.currentTabPos) {
                    d = this.currentTabPos - vector2.x + d2;
                }
                break;
            }
            case 1: {
                double d3 = vector2.x - vector22.x + d2;
                d = this.currentTabPos - d3 / 2.0 - vector22.x;
                break;
            }
        }
        return d;
    }

    public float computeLayoutHeight(DocumentContext flow, float top, float lineHeight, float descent, float gap) {
        float scaled = this.scaleHeight(top);
        int fontDelta = flow.prevFontSize - flow.maxFontSize;
        int nesting = -1;
        int blockMode = flow.blockFormat.getLayoutMode();
        CellAlignment previous = flow.prevCell;
        ContentFlow flowObj = flow.currentFlowObject();
        if (flowObj != null && flowObj.isNested()) {
            nesting = flowObj.getNestingLevel();
        }
        if (flow.owner != null) {
            scaled = flow.owner.frame.adjustWidth(scaled, lineHeight);
        }
        if (this.height < 0) {
            if (flow.section.pendingParagraphs <= 0 || nesting == 0) {
                lineHeight = scaled - descent;
            } else if (previous != null && this.cellIndex == 0 && previous.getLayoutMode() != 3 && previous.measuredWidth > scaled) {
                double overlap = previous.measuredWidth - scaled;
                boolean hasContent = flow.hasContent(flow.currentFlowList());
                lineHeight = (float) ((flow.stateCode == 64 && !hasContent ? 0.0 : overlap) + scaled);
            } else {
                lineHeight = scaled;
            }
        } else {
            if (flow.section.pendingParagraphs > 0 && nesting != 0) {
                lineHeight = top;
            } else {
                scaled = this.scaleHeight(this.heightRule > 0 ? lineHeight + descent + gap : lineHeight);
                float withGap = this.scaleHeight(lineHeight + gap);
                if (this.heightRule > 0 && withGap < lineHeight) {
                    lineHeight = withGap;
                } else if (this.heightRule <= 0) {
                    boolean nonStandard = this.usesNonStandardFont();
                    if (nonStandard) {
                        lineHeight += gap;
                    }
                    if (!nonStandard && blockMode == 2) {
                        lineHeight = scaled + descent;
                    }
                }
            }
            if (this.cellIndex < 1 && nesting < 1 || flow.section.pendingParagraphs <= 0) {
                if (previous != null && flow.section.pendingParagraphs > 0) {
                    if (previous.heightRule > 0 && previous.cellIndex > 0) {
                        if (top < previous.measuredWidth) {
                            lineHeight = (float) (this.getOverlap(top, previous) + lineHeight);
                        }
                        if (fontDelta < 0) {
                            if (this.heightRule > 0 && scaled < lineHeight) {
                                lineHeight = scaled;
                            } else {
                                lineHeight += (float) -fontDelta;
                            }
                        }
                    } else if (this.heightRule <= 0) {
                        lineHeight = scaled;
                    } else if (scaled < lineHeight) {
                        lineHeight = scaled;
                    }
                }
            } else if (fontDelta > 0 && this.heightRule > 0) {
                lineHeight = scaled;
            } else if (scaled < flow.prevFontSize && top < this.height) {
                lineHeight = scaled + (flow.prevMaxDescender - descent);
            } else {
                lineHeight = scaled;
            }
        }
        this.measuredWidth = scaled;
        return lineHeight;
    }


    public int classifyCharacter(String string, int n, int n2, char c, TextStyle2 fontRun) {
        int n3 = this.classifyLeadingChar(string, n, n2, c, fontRun);
        if (n3 != 0) {
            return n3;
        }
        return this.classifyTrailingChar(string, n, n2, c, fontRun);
    }

    public int getTabAdvance(DocumentContext flow, double d) {
        int result = 0;
        int indent = this.indentWidth;
        if (!this.hidden) {
            if (indent < 0) {
                ContentFlow flowObj = flow.currentFlowObject();
                int nesting = flowObj != null ? flowObj.getNestingLevel() : 0;
                int offset = this.computeAlignmentOffset(this, this.indentWidth, (short) 0, d);
                if (flowObj == null || !(flowObj instanceof ViewPositionAdapter) || nesting > 0) {
                    result = offset;
                }
            } else if ((flow.section.pendingParagraphs != 0 || !this.isFirstInRow) && (!this.isInline || flow.section.pendingParagraphs != 0)) {
                if (this.isFirstInRow) {
                    if (flow.prevCell != null && flow.section.pendingParagraphs > 0) {
                        int previousWidth = flow.prevCell.getMinimumWidth();
                        if (previousWidth < 140) {
                            indent = 140 - previousWidth + 140;
                        } else {
                            indent = 140;
                        }
                    } else {
                        indent = 140;
                    }
                } else if (flow.prevCell != null && flow.section.pendingParagraphs > 0) {
                    int previousWidth = flow.prevCell.getMinimumWidth();
                    if (this.indentWidth >= previousWidth) {
                        int previousMode = flow.prevCell.getLayoutMode();
                        if (previousMode != 3 && previousMode != 2) {
                            indent = this.indentWidth - previousWidth;
                            if (indent == 0) {
                                indent = this.indentWidth;
                            }
                        }
                    } else {
                        indent = 0;
                    }
                }
                int adjusted = flow.prevCell != null && flow.section.pendingParagraphs > 0 && flow.prevCell.isMinWidth && flow.prevCell.heightRule == 0 ? Math.max(indent, 140) : indent;
                result = this.isFirstInRow && this.isCentered && flow.section.tableDepth > 0 ? 0 : adjusted;
            }
        }
        return result;
    }

    public String getLeadingText(WhitespaceUtil whitespace, String string, TextStyle2 fontRun) {
        char c = string.length() > 0 ? string.charAt(0) : '\u0000';
        if (!fontRun.canBreakBefore(this.flow, c)) {
            return string.substring(0, 1);
        }
        return whitespace.firstToken(string);
    }

    public TextRun2 extractTrailingRun(DocumentContext flow, double d, boolean bl) {
        Vector vector = flow.currentFlowList();
        Vector vector2 = new Vector();
        TextRun2 textRun2 = null;
        int n = vector != null ? vector.size() : 0;
        for (int i = 0; i < n; ++i) {
            TextRun2 run = (TextRun2) vector.elementAt(i);
            if (run.paragraph.paragraphIndex >= this.paragraphIndex && !bl) {
                continue;
            } else if (run.paragraph.paragraphIndex >= this.paragraphIndex && bl && run.position.y >= d) {
                if (textRun2 == null) {
                    textRun2 = run;
                }
            } else {
                vector2.addElement(run);
            }
        }
        if (vector != null) {
            vector.removeAllElements();
            PageLayout.copyElements(vector2, vector);
        }
        if (!flow.pageBreakPending) return textRun2;
        n = flow.afterList != null ? flow.afterList.size() : 0;
        if (vector2.size() > 0) {
            vector2.removeAllElements();
        }
        PageLayout.copyElements(flow.afterList, vector2);
        for (int i = 0; i < n; ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) vector2.elementAt(i)).element;
            if (floatingBox.lastLeft != this.paragraphIndex) continue;
            if (bl && textRun2 != null && floatingBox.anchorIndex > textRun2.level) {
                floatingBox.removeFromList(flow.afterList);
                floatingBox.refType = 4;
                floatingBox.removeFromList(flow.floatList);
                continue;
            }
            if (bl) continue;
            floatingBox.removeFromList(flow.afterList);
            floatingBox.refType = 4;
            floatingBox.removeFromList(flow.floatList);
        }
        if (vector2.size() > 0) {
            vector2.removeAllElements();
        }
        PageLayout.copyElements(flow.beforeList, vector2);
        n = 0;
        if (flow.beforeList != null) {
            n = flow.beforeList.size();
        }
        for (int i = 0; i < n; ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) vector2.elementAt(i)).element;
            if (floatingBox.lastLeft != this.paragraphIndex) continue;
            if (bl && textRun2 != null && floatingBox.anchorIndex > textRun2.level) {
                floatingBox.removeFromList(flow.beforeList);
                floatingBox.refType = 4;
                floatingBox.removeFromList(flow.floatList);
                continue;
            }
            if (bl) continue;
            floatingBox.removeFromList(flow.beforeList);
            floatingBox.refType = 4;
            floatingBox.removeFromList(flow.floatList);
        }
        return textRun2;
    }

    public void justifyLine(Vector vector, double d, double d2) throws ParseException2 {
        int count = 0;
        int unbreakableChars = 0;
        int breakPoints = 0;
        short first = 0;
        short lastVisible = -1;
        short last = 0;
        double extra = d2 - d;
        boolean hiddenSeen = false;
        String lineText = "";
        Vector22 position = new Vector22(0, 0);
        WhitespaceUtil whitespace = new WhitespaceUtil();
        if (vector.size() != 0 && this.flow.stateCode != 64) {
            for (int i = 0; i < vector.size(); ++i) {
                TextRun2 run = (TextRun2) vector.elementAt(i);
                if (run.needsRedraw(this.flow.lastPoint.y)) continue;
                ++count;
                if (!hiddenSeen) {
                    lineText = lineText + run.text;
                }
                if (count == 1) {
                    first = (short) i;
                    double firstX = run.position.x;
                }
                if (!hiddenSeen) {
                    double endX = run.position.x + run.fixedWidth;
                    lastVisible = (short) i;
                }
                last = (short) i;
                char c = run.text.length() > 0 ? run.text.charAt(0) : '\u0000';
                if (!run.style.canBreakBefore(this.flow, c)) {
                    unbreakableChars += run.text.length();
                } else if (count > 1) {
                    ++breakPoints;
                }
                if (run.hidden) {
                    hiddenSeen = true;
                }
            }
            if (lastVisible >= 0) {
                TextRun2 lastRun = (TextRun2) vector.elementAt(lastVisible);
                int offset = 0;
                int spaces = 0;
                while (offset < lineText.length()) {
                    String chunk = whitespace.firstToken(lineText.substring(offset));
                    offset += chunk.length();
                    if (chunk.length() > 0 && chunk.charAt(0) == ' ') {
                        // trailing blanks take no share of the free space
                        if (chunk.trim().length() == 0 && offset == lineText.length()) {
                            d -= lastRun.style.measureText(chunk, false);
                            continue;
                        }
                        ++spaces;
                    }
                }
                Vector pieces = new Vector();
                double remaining = d2 - d;
                int pieceCount = 0;
                // free space handed to each break point
                double gap = unbreakableChars > 0 ? extra / (unbreakableChars + breakPoints) : spaces > 0 ? remaining / spaces : remaining;
                boolean inHidden = false;
                int visited = 0;
                for (int i = 0; i < vector.size(); ++i) {
                    TextRun2 run = (TextRun2) vector.elementAt(i);
                    if (run.needsRedraw(this.flow.lastPoint.y)) continue;
                    if (visited == 0) {
                        position = new Vector22(run.position.x, run.position.y);
                    }
                    if (run.hidden) {
                        inHidden = true;
                    }
                    boolean addGap = false;
                    int offsetInRun = 0;
                    while (offsetInRun < run.text.length()) {
                        String piece = this.getLeadingText(whitespace, run.text.substring(offsetInRun), run.style);
                        offsetInRun += piece.length();
                        if (inHidden) {
                            String following = whitespace.firstToken(run.text.substring(offsetInRun));
                            if (following.trim().length() == 0) {
                                piece = piece + following;
                                offsetInRun += following.length();
                            }
                        }
                        double width = run.style.measureText(piece, false);
                        if (piece.charAt(0) == ' ') {
                            addGap = true;
                        } else if (!run.style.canBreakBefore(this.flow, piece.charAt(0))) {
                            addGap = true;
                        }
                        if (addGap) {
                            position.x += gap;
                        }
                        TextRun2 split = new TextRun2(run, position, piece, true);
                        split.hidden = false;
                        if (offsetInRun >= run.text.length() - 1 && inHidden) {
                            split.hidden = true;
                            inHidden = false;
                        }
                        pieces.addElement(split);
                        ++pieceCount;
                        addGap = false;
                        position.x += width;
                    }
                    ++visited;
                }
                for (int i = last - first + 1; i > 0; --i) {
                    vector.remove(first);
                }
                for (int i = pieces.size(); i > 0; --i) {
                    vector.insertElementAt((TextRun2) pieces.elementAt(i - 1), first);
                }
            }
        }
    }

    public void layoutBlock(boolean bl, DocumentContext flow) throws ParseException2 {
        if (this.anchorPos != null && !bl) {
            this.anchorPos.x = flow.section.cursorX;
            this.anchorPos.y = flow.section.cursorY;
        }
        if (!bl) {
            flow.section.moveCursor(flow, new Vector22(flow.section.cursorX, flow.section.cursorY + this.getTabAdvance(flow, -1.0)));
        }
        if (!bl) {
            if (!this.usesAltIndent) {
                flow.section.cursorX += (double) this.getTotalIndent();
            } else {
                flow.section.cursorX += (double) this.firstIndent;
            }
            this.startPos.y = flow.section.topMarginFor(flow.section.sectionIndex) - flow.maxLineGap - flow.blockFormat.borders[0].extent;
            if (this.isBorderTopFirst) {
                this.startPos.y -= (double) this.borderTopSpace;
            } else {
                this.startPos.y -= (double) this.indentWidth;
            }
        }
        this.anchorRun = new TextRun2(flow.section.cursorX, flow.section.cursorY, this);
        this.positioned = true;
        flow.section.moveCursor(flow, new Vector22(flow.section.cursorX, flow.section.cursorY));
    }

    boolean atEnd() {
        return this.maxRows > 0 && this.cellIndex == (int) this.maxRows;
    }

    double snapToTabStop(DocumentContext flow, Vector22 vector2) {
        double leftEdge = flow.section.getLeftEdge(flow);
        if (flow.pendingIndentCount > 0 && (this.currentTabType == 2 || this.currentTabType == 1) && vector2.x < this.currentTabPos) {
            vector2.x = this.currentTabPos;
            flow.lastPoint.x = vector2.x;
        }
        double indentPos = leftEdge + (double) this.firstIndent;
        this.currentTabLeader = 0;
        this.currentTabType = 0;
        double tabPos = indentPos;
        for (int i = 0; i < 128; ++i) {
            tabPos = this.tabPositions[i];
            this.currentTabLeader = this.tabLeaders[i];
            this.currentTabType = this.tabKinds[i];
            if (vector2.x < tabPos) break;
        }
        ++flow.pendingIndentCount;
        if (vector2.x > tabPos) {
            flow.stateCodeFlag = true;
            tabPos = flow.section.getRightBoundary(flow);
            this.currentTabLeader = this.tabLeaders[0];
            this.currentTabType = this.tabKinds[0];
        } else if (vector2.x < indentPos && vector2.x < tabPos) {
            tabPos = indentPos;
        }
        this.currentTabPos = tabPos;
        return tabPos;
    }

    public int classifyLeadingChar(String string, int n, int n2, char c, TextStyle2 fontRun) {
        int n3 = 0;
        if (this.charRules.allowsStartChar(c, fontRun)) return n3;
        boolean bl = fontRun.keepLayout && string.length() - 1 == n2;
        if (this.charRules.isFullwidthPunctuationAllowed(c) && !bl) {
            return 1;
        }
        if (string.length() > 1 && n > 0) {
            n3 = -1;
        }
        return n3;
    }

    public void shiftFloatingObjects(DocumentContext flow, Vector vector) {
        double d;
        Vector22 vector2 = new Vector22(this.anchorRun.position.x, this.anchorRun.position.y);
        double d2 = d = vector2.x - (double) this.getTotalIndent() - this.anchorPos.x;
        if (d == 0.0 || vector == null) return;
        for (int i = 0; i < vector.size(); ++i) {
            FloatingBox floatingBox = ((PageElementAdapter) (ContentFlow) vector.elementAt(i)).element;
            if (this.paragraphIndex != floatingBox.lastLeft || !floatingBox.isAnchoredMid() || floatingBox.ignoreWrap || floatingBox.wrapDirty) continue;
            if (vector2.x < this.anchorPos.x) {
                floatingBox.position.x = vector2.x - (double) this.getTotalIndent();
                d2 = floatingBox.computeLeftOffset(flow.section.sectionIndex);
            }
            Vector22 vector3 = new Vector22(floatingBox.position.x + d2, floatingBox.position.y);
            if (floatingBox.getWrapType() == WrapMode2.INFRONTOFTEXT || floatingBox.getWrapType() == WrapMode2.BEHINDTEXT) {
                if (!floatingBox.shouldReflow(flow) || this.forceMove) {
                    floatingBox.renderItem(vector3, flow);
                }
            } else if (floatingBox.refType == 4 || floatingBox.refType == 2) {
                floatingBox.renderItem(vector3, flow);
            }
        }
    }

    public int classifyTrailingChar(String string, int n, int n2, char c, TextStyle2 fontRun) {
        int n3 = 0;
        char c2 = string.length() > 1 && n2 > 0 ? string.charAt(n2 - 1) : '\u0000';
        if (this.charRules.isStartMode() && !this.charRules.allowsEndChar(c2, fontRun)) {
            n3 = -1;
        }
        return n3;
    }

    public void adjustForFrame(Vector22 vector2, DocumentContext flow) {
        new Vector22(vector2.x, vector2.y);
        if (this.frame != null && this.frame.getLineCount() <= 0) {
            switch (this.frame.getAlign()) {
                case 1:
                case 2: {
                    if (this.frame.canFitLine()) {
                        Point vector22 = this.frame.computeOrigin(flow);
                        vector2.x = vector22.x;
                        vector2.y = vector22.y;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void collectFloats(DocumentContext flow, Vector vector) {
        if (vector == null) return;
        for (int i = 0; i < vector.size(); ++i) {
            ContentFlow entry = (ContentFlow) vector.elementAt(i);
            FloatingBox floatingBox = ((PageElementAdapter) entry).element;
            if (this.paragraphIndex != floatingBox.lastLeft) continue;
            if (floatingBox.getWrapType() == WrapMode2.INFRONTOFTEXT || floatingBox.getWrapType() == WrapMode2.BEHINDTEXT) continue;
            if (floatingBox.refType != 4 && floatingBox.refType != 2) continue;
            flow.floatList.addElement(entry);
        }
        Collections.sort(flow.floatList, new PointComparator());
    }


    public boolean isSameFrame(CellAlignment other) {
        return BorderSegment.isEquivalent(other.borders[0], this.borders[0]) && BorderSegment.isEquivalent(other.borders[1], this.borders[1]) && BorderSegment.isEquivalent(other.borders[2], this.borders[2]) && BorderSegment.isEquivalent(other.borders[3], this.borders[3]) && other.startPos.x == this.startPos.x && other.endPos.x == this.endPos.x;
    }

    public void createFrame(Vector22 vector2) {
        this.flow.section.getLeftEdge(this.flow);
        this.frame = new LineLayout(this.frameWidth, vector2, this);
    }

    public double computeAlignedPos(double d, double d2, double d3) {
        double d4;
        if (this.isRtl) {
            d3 = d2 + d3;
        } else {
            double d5 = d2 - d3;
            d3 = d5;
        }
        switch (this.alignment) {
            case 2: {
                d4 = d - d3;
                if (this.firstIndent != 0) {
                    d4 -= (double) this.firstIndent;
                }
                if (this.hangingSpace == 0) break;
                if (this.cellIndex > 0) break;
                d4 -= (double) this.hangingSpace;
                break;
            }
            case 1: {
                d4 = d / 2.0 - d3 / 2.0;
                if (this.firstIndent != 0) {
                    d4 -= (double) (this.firstIndent / 2);
                }
                if (this.hangingSpace == 0) break;
                if (this.cellIndex > 0) break;
                d4 -= (double) (this.hangingSpace / 2);
                break;
            }
            default: {
                d4 = 0.0;
                break;
            }
        }
        return d4;
    }

    public boolean shouldKeepWithPrev(boolean bl, boolean bl2) {
        boolean bl3 = false;
        if (!this.hasSpecialBreak() && !bl2 && this.keepRows && !this.flow.columnBreakPending) {
            if (this.flow.stateCode == 64 && this.cellIndex >= 3 && this.flow.section.currentColumn <= this.flow.section.numColumns) {
                bl3 = true;
            }
        }
        return bl3;
    }

    public void updateAnchor(TextRun2 run) {
        if (this.needsAnchorUpdate) {
            this.anchorRun.position = Point.copy(run.position);
            if (run.hasSavedX) {
                this.anchorRun.position.x = run.savedX;
            }
            this.anchorRun.level = run.level;
            this.needsAnchorUpdate = false;
        }
    }

    public void restoreState(DocumentContext flow, boolean bl) throws ParseException2 {
        this.tabCount = this.savedTabCount;
        System.arraycopy(this.savedTabPositions, 0, this.tabPositions, 0, this.tabCount);
        this.defaultTabStop = this.savedDefaultTab;
        if (!bl) return;
        this.recomputeTabs(flow);
    }

    public boolean removeFloatingFrom(int n) {
        boolean bl = false;
        for (int i = this.flow.floatList.size() - 1; i >= 0; --i) {
            if (!((ContentFlow) this.flow.floatList.elementAt(i) instanceof PageElementAdapter)) continue;
            FloatingBox floatingBox = ((PageElementAdapter) this.flow.floatList.elementAt(i)).element;
            if (!(floatingBox.lastLeft == this.paragraphIndex && floatingBox.anchorIndex >= n)) continue;
            if (floatingBox.refType == 0 || floatingBox.refType == 1) {
                this.flow.floatList.remove(this.flow.floatList.elementAt(i));
                bl = true;
            }
            floatingBox.refType = 4;
        }
        return bl;
    }

    public float scaleHeight(float lineHeight) {
        float scaled = lineHeight;
        if (this.heightRule > 0) {
            float scale = (float) (this.height / 240.0);
            if (scale != 0.0f) {
                scaled = lineHeight * scale;
            }
        } else if (this.height < 0) {
            scaled = -this.height;
        } else if (this.atLeastHeight) {
            scaled = Math.max(lineHeight, (float) this.height);
        } else {
            scaled = Math.max(this.minLineHeight, this.height);
        }
        return scaled;
    }

    public boolean needsPageBreak(boolean bl) {
        boolean keep = true;
        boolean result = false;
        this.flow.currentFlowObject();
        if (!this.hasSpecialBreak()) {
            if (this.isKeepNext && this.positioned) {
                if (this.flow.sectionBreakPending) {
                    return result;
                }
            } else if (this.keepRows) {
                if (this.flow.columnBreakPending) {
                    return result;
                }
                if (this.cellIndex != 1) {
                    if (this.flow.stateCode != 64 || this.cellIndex <= 0 || this.cellIndex > 2) {
                        keep = false;
                    }
                }
            } else {
                keep = false;
            }
            result = keep;
        }
        return result;
    }

    public void shiftPosition(int n, Vector22 vector2) {
        if (n == 0) {
            vector2.x += (double) this.getTotalIndent();
            return;
        }
        vector2.y += (double) this.getTotalIndent();
    }
}
