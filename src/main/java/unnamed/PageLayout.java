/*
 * Keeps the page geometry and flow state of one document section (page and margin sizes, text
 * area, columns, borders, gutter, drawing cursor) and drives line registration, column breaks and
 * page breaks during layout. Layout code calls registerLine for each line and breakColumnOrPage
 * when a line may not fit. A column break moves the cursor to the top of the next column. A page
 * break ends the page through finishPage, picks a restart point in ReplayBuffer through
 * replayAfterBreak, then calls startNewPage and drawPageBorders. The object shares state with the
 * DocumentContext it is given, mostly flow.section, flow.writer, flow.blockFormat and the record
 * lists, and textWidth and textHeight are computed only in startNewPage (the copy constructor
 * copies them), so geometry queries depend on it having run for the current page.
 */
package unnamed;

import java.util.Vector;

public class PageLayout {
  private int leftMargin;
  private int rightMargin;
  private int topMargin;
  private int bottomMargin;
  /**
   * Through getGutter this is added to the left edge on even page indexes when gutterSide is 0,
   * and to the top edge when gutterSide is 1; a width of 0 or less adds nothing.
   */
  public int gutterWidth;
  public int gutterSide;
  /**
   * When this is 1, the margin getters read the margins a quarter-turn around and swapOrientation
   * swaps page width and height; any other value uses them as stored.
   */
  public int sectionIndex;
  int defaultWidth = 15840;
  /**
   * The multiply and divide cancel, so the value is 12240; the intermediate product 244800 fits an
   * int.
   */
  int defaultHeight = 12240 * 20 / 20;
  public int pageHeight;
  public int baseHeight;
  public int pageWidth;
  public int baseWidth;
  int textWidth;
  int textHeight;
  public int lineHeight = 1440 / 2;
  public int lineLength = 36 * 20;
  /**
   * Used by needsWrap as the slack kept before the right limit, after the paragraph indents are
   * subtracted from it.
   */
  public int wrapWidth = 1440 / 4;
  public double cursorX;
  public double cursorY;
  public int pageIndex;
  /**
   * Incremented by registerLine for each line, and reset to 0 by beginSection and by startNewPage
   * when it resets the per-page counters.
   */
  public int pendingParagraphs;
  /** Height left for the text of the page, origin of the section, and its rotation. */
  public int contentHeight;
  public double sectionX;
  public double sectionY;
  public int rotation;
  public int rotationIndex;
  /** Current drawing point of the painter for this section. */
  public double currentX;
  public double currentY;
  /** Depth of nested tables and flow levels being laid out. */
  public int tableDepth;
  public int nestingLevel;
  public int layoutIndex;
  /** Table cells that don't fit are continued on the next page. */
  public boolean spanOverflowCells;
  /** 0: one header for all pages, else a different first-page header. */
  public int titlePageMode;
  /**
   * Counts lines registered while no flow object is current; a page break is refused while it is
   * 0, unless a column break is pending or the break is forced.
   */
  private int pageBreakCount;
  public int lineCount;
  public int centeredLineCount;
  public DocumentContext flowContext;
  public boolean keepTogether;
  public boolean columnsStarted;
  /**
   * In startNewPage, mode 2 (or a pending page break) resets the per-page counters, while modes 0
   * and 1 continue below the writer's last y and start columns there.
   */
  public int columnBreakMode = 2;
  public int numColumns;
  /**
   * A 1-based index of the column being filled when there are several columns, and 0 for a single
   * column; breakColumnOrPageNow can push it past numColumns, the case setupColumns handles.
   */
  public short currentColumn;
  /**
   * Matches the 44 slots allocated for columnWidths and columnGaps.
   */
  public final int maxColumns = 44;
  public boolean drawSeparators;
  public boolean equalColumns;
  int columnWidth;
  public int columnGap;
  public final int maxPageLength = 718;
  public int[] columnWidths = new int[44];
  public int[] columnGaps = new int[44];
  /**
   * The y where columns restart after a continuous start; 0 means none is set, so a column break
   * returns to the top margin.
   */
  double breakY;
  /**
   * The lowest line top reached in the columns of this page, used as the lower end of column
   * separator lines.
   */
  double lastLineY;
  /**
   * The y where each column separator line starts.
   */
  double separatorBottomY;
  /**
   * Added to lastLineY when a separator is drawn. It is cleared when a column restarts at the top
   * margin and is copied to flow.prevMaxDescender after each break.
   */
  float spacingAfter;
  /**
   * The key under which setupColumns stores the computed column limit in flow.contentRecords;
   * beginSection takes it from the table record's layout.
   */
  public int contentId;
  public BorderSegment[] borders = new BorderSegment[4];
  public double borderTop;
  public double borderLeft;
  public double borderBottom;
  public double borderRight;
  /**
   * -1 matches none of the cases in finishPageLayout and drawPageBorders, so no page border is
   * drawn. Types 0 and 3 draw on every page, type 1 only when pageIndex is 0, and type 2 on every
   * other page.
   */
  public int borderType = -1;
  /**
   * Value 1 draws the border in drawPageBorders when a page starts, before body content; value 0
   * draws it in finishPageLayout when the page is finished.
   */
  public int borderPosition;
  /**
   * Value 1 measures the border offsets from the page edges; any other value measures them outward
   * from the margins.
   */
  public int borderUnits;
  public int headerHeight;
  public int indentMode;
  public int indentAmount;
  public boolean isPrinting = false;
  /**
   * Holds the value computed by computeColumnX or computeColumnBottom; isOverColumn compares a
   * line top plus its height with it, so a line crossing it breaks the column.
   */
  private double columnStartX;
  /**
   * When false, the next advancePage neither ends the writer's page nor increments pageIndex;
   * advancePage then sets it back to true.
   */
  public boolean pageCounted = true;
  /** A split table's drawing that still has pages to paint, and the offset of the piece painted. */
  public boolean drawingPending;
  public Point pageOffset;
  public int lineSpacing;
  /** Section properties of a binary Word file that the layout keeps: document grid, text flow, character pitch, and the protection bit and word 14 of the file header. */
  public int gridType;
  public int textFlow;
  public int charSpace;
  public int protectedFlag;
  public int fibWord14;
  /**
   * setupColumns compares the table record layout's marker with the id of the content before the
   * columns, to decide whether that layout is updated in place; finishPage resets it to -1.
   */
  int sectionMarker = -1;
  Vector22 anchorPoint = null;

  /**
   * The y at which the columns of the current page start, set by startNewPage; computeColumnX and
   * computeColumnBottom measure column fill from here.
   */
  double columnTopY;

  public PageLayout() {
  }

  /**
   * Stores the size both as current and as base, so swapOrientation can rebuild the rotated size
   * from the base values.
   */
  public PageLayout(int h, int w) {
    pageHeight = h;
    baseHeight = pageHeight;
    pageWidth = w;
    baseWidth = pageWidth;
  }

  /**
   * Copies layout and column state from another section. Gutter, sectionIndex, base sizes,
   * contentId, columnTopY, wrapWidth and some other fields are not copied and keep their initial
   * values, so beginSection sets the ones it needs afterwards.
   */
  public PageLayout(PageLayout srcPi) {
    defaultWidth = srcPi.defaultWidth;
    defaultHeight = srcPi.defaultHeight;

    textWidth = srcPi.textWidth;
    textHeight = srcPi.textHeight;
    pageHeight = srcPi.pageHeight;
    pageWidth = srcPi.pageWidth;

    cursorX = srcPi.cursorX;
    cursorY = srcPi.cursorY;
    pageIndex = srcPi.pageIndex;
    pendingParagraphs = srcPi.pendingParagraphs;
    pageBreakCount = srcPi.pageBreakCount;
    lineCount = srcPi.lineCount;

    setLeftMargin(srcPi.leftMargin);
    setRightMargin(srcPi.rightMargin);
    setTopMargin(srcPi.topMargin);
    setBottomMargin(srcPi.bottomMargin);

    lineHeight = srcPi.lineHeight;
    lineLength = srcPi.lineLength;
    keepTogether = srcPi.keepTogether;
    columnsStarted = srcPi.columnsStarted;
    columnBreakMode = srcPi.columnBreakMode;
    numColumns = srcPi.numColumns;
    currentColumn = srcPi.currentColumn;
    drawSeparators = srcPi.drawSeparators;
    equalColumns = srcPi.equalColumns;
    columnWidth = srcPi.columnWidth;
    // New arrays sized like the source, so later column edits on either object leave the other
    // unchanged.
    columnWidths = new int[srcPi.columnWidths.length];

    for (int i = 0; i < srcPi.columnWidths.length; i++) {
      columnWidths[i] = srcPi.columnWidths[i];
    }

    columnGap = srcPi.columnGap;
    columnGaps = new int[srcPi.columnGaps.length];

    for (int i = 0; i < srcPi.columnGaps.length; i++) {
      columnGaps[i] = srcPi.columnGaps[i];
    }

    breakY = srcPi.breakY;
    lastLineY = srcPi.lastLineY;
    separatorBottomY = srcPi.separatorBottomY;
    spacingAfter = srcPi.spacingAfter;
    // The array is new, but the BorderSegment elements are shared with the source.
    borders = new BorderSegment[srcPi.borders.length];

    for (int i = 0; i < srcPi.borders.length; i++) {
      borders[i] = srcPi.borders[i];
    }

    borderTop = srcPi.borderTop;
    borderLeft = srcPi.borderLeft;
    borderBottom = srcPi.borderBottom;
    borderRight = srcPi.borderRight;
    borderType = srcPi.borderType;
    borderPosition = srcPi.borderPosition;
    borderUnits = srcPi.borderUnits;
    isPrinting = srcPi.isPrinting;
    columnStartX = srcPi.columnStartX;
    flowContext = srcPi.flowContext;
  }

  /**
   * Sets where layout restarts after a page break and returns the flag that breakColumnOrPageNow
   * passes to layoutBlock and uses to decide usesAltIndent. Each branch that runs seeks
   * ReplayBuffer and sets flow.abortRequested.
   */
  private boolean replayAfterBreak(DocumentContext flow, TextRun2 breakTxt, CellAlignment br, boolean postCol, boolean allowBreakColumn, TextRun2 pageBreakTxt) throws ParseException2 {
    boolean paraRestarted = false;
    boolean complete;

    // postCol is true when a widow-control paragraph, a page-break rule or a keep-with-previous
    // rule applies. The restart id is the paragraph start or, failing that, the split-off run's
    // content id, and br overrides both; here the result is false only when a run was split off
    // and br is null.
    if (postCol) {
      int id = flow.blockFormat.paragraphIndex;
      flow.blockFormat.forceMove = false;
      flow.blockFormat.useBorderSpacing = true;

      if (breakTxt != null) {
        id = breakTxt.style.contentId;
        flow.setPendingMarkRecord(breakTxt);
        complete = false;
      } else {
        complete = true;
      }

      if ((br != null)) {
        id = br.paragraphIndex;
        br.forceMove = false;
        br.useBorderSpacing = true;
        complete = true;
      }

      ReplayBuffer.seekTo(id);
      flow.abortRequested = true;
      DebugLog2.log(3, "Replay paragraph - content ID: %d\n", id);
    } else {
      complete = false;
    }

    // Runs only when the first branch did not already request an abort, no column break is
    // pending, the break isn't forced and the run that triggered the break is known.
    if (!flow.abortRequested && !flow.columnBreakPending && !allowBreakColumn && pageBreakTxt != null) {
      int replayId = pageBreakTxt.firstContentId(flow);

      // cellIndex 0 means no line has been counted for this block, so the whole paragraph is
      // replayed from its start with its saved state, and the method returns true.
      if (flow.blockFormat.cellIndex == 0) {
        replayId = flow.blockFormat.paragraphIndex;
        flow.blockFormat.forceMove = false;
        flow.blockFormat.useBorderSpacing = true;
        flow.blockFormat.restoreState(flow, false);
        paraRestarted = true;
      } else {
        int styleId = pageBreakTxt.style.contentId;

        // For a plain text run the restart is the earlier of its style id and its first content
        // id: 40 and 37 give 37, and a first content id of -1 falls back to 40.
        if ((pageBreakTxt.shape == null)) {
          if (replayId != -1) {
            if (pageBreakTxt.style.contentId < replayId) {
              replayId = pageBreakTxt.style.contentId;
            }
          } else {
            replayId = styleId;
          }

          flow.setMarker(replayId);

          if ((pageBreakTxt.style.recordFlags != 0) && (flow.getNextRecord() == null)) {
            flow.setPendingMarkRecord(pageBreakTxt);
          }
        } else {
          // Runs inside a shape replay from the style id, marking the floating box when the shape
          // is one.
          if (pageBreakTxt.shape instanceof FloatingBox) {
            flow.setMarker(((FloatingBox) pageBreakTxt.shape).contentId);
          }

          replayId = styleId;
        }
      }

      // Pending runs are dropped and only positioned entries are kept in the three box lists,
      // since layout runs again from the replay point.
      flow.pendingRuns().removeAllElements();
      flow.trailingList = flow.filterPositioned(flow.trailingList);
      flow.beforeList = flow.filterPositioned(flow.beforeList);
      flow.afterList = flow.filterPositioned(flow.afterList);
      ReplayBuffer.seekTo(replayId);
      flow.abortRequested = true;

      // The line being replayed no longer counts for this block.
      if (flow.blockFormat.cellIndex > 0) {
        flow.blockFormat.cellIndex--;
      }

      DebugLog2.log(3, "Page break replay paragraph - content ID: %d\n", replayId);
      complete = paraRestarted;
    }

    return complete;
  }

  /**
   * Computes the column limit once currentColumn has passed numColumns. Only columns beyond
   * numColumns count as full and the current one counts up to the cursor, and the width-weighted
   * result is added to the existing columnStartX. For 2 equal columns of 100, column 3, top 0,
   * text height 500 and cursor 200, this gives (0 + 200*100) / 200 = 100 plus columnStartX; unlike
   * computeColumnX, no descent is added.
   */
  private double computeColumnBottom() {
    double x2;
    double h2 = 0;
    double topY = columnTopY;

    if (equalColumns) {
      double cx2 = (currentColumn - numColumns - 1.0) * columnWidth * (textHeight - topY);
      cx2 += ((cursorY - topY) * columnWidth);
      x2 = (cx2 / (numColumns * columnWidth)) + columnStartX;
    } else {
      double cx2 = 0;

      // Full extra columns run from index numColumns up to the one before the current column; the
      // divisor is still the total width of the first numColumns columns.
      for (int i = numColumns; i < (currentColumn - 1); i++) {
        cx2 += (columnWidths[i] * (textHeight - topY));
      }

      cx2 += ((cursorY - topY) * columnWidths[currentColumn - 1]);

      for (int i = 0; i < numColumns; i++) {
        h2 += columnWidths[i];
      }

      x2 = cx2 / h2 + columnStartX;
    }

    return x2;
  }

  /**
   * Appends src's elements to dest in order and returns how many were appended; a null src copies
   * nothing and returns 0.
   */
  public static int copyElements(Vector src, Vector dest) {
    int elementCount = (src != null) ? src.size() : 0;
    int i = 0;

    for (i = 0; i < elementCount; i++) {
      dest.addElement(src.elementAt(i));
    }

    return i;
  }

  /**
   * With one column this is always false; otherwise it is true when the line's bottom (top plus
   * height, as breakColumnOrPageNow passes them) reaches columnStartX.
   */
  private boolean isOverColumn(double x1, double w) {
    return (numColumns > 1) && ((x1 + w) >= columnStartX);
  }

  /**
   * Picks the right limit of text from the first case that applies: the layout pass, a current
   * floating box, the innermost table cell, a single-column page, or the current column.
   */
  public double getRightEdge(DocumentContext flow) {
    FloatingBox currentBox = flow.currentBox();
    double parentTableX;

    // In a layout pass, the flow object or the column sets the limit through getAvailableRight.
    if ((flow != null) && flow.layoutPass) {
      parentTableX = getAvailableRight(flow, false);
    } else if ((currentBox != null)) {
      parentTableX = currentBox.position.x + currentBox.width();

      // A box anchored to a shape uses the shape's x plus its scaled width truncated to int, less
      // its right text inset divided by 635.
      if ((currentBox.anchor != null)) {
        DrawingShape box = currentBox.getAnchorBox();

        if ((box != null)) {
          parentTableX = (int) (box.width() * box.scaleXFactor) + box.position.x
                  - box.textRightInset / 635;
        }
      }
    } else if ((flow != null) && (flow.rowStack != null)) {
      int stackSize = flow.rowStack.size() - 1;
      TableLayout nestedTable = (TableLayout) flow.rowStack.elementAt(stackSize);
      // rowIndex is 1-based here, so the cell at rowIndex - 1 is the one being filled.
      LayoutBlock parentTable = (LayoutBlock) nestedTable.lastRow.cells.elementAt(nestedTable.rowIndex - 1);

      // The cell's right edge is the table anchor plus the cell's width minus both paddings; in a
      // wrapped row a tenth of the right padding is added back.
      parentTableX = nestedTable.anchorX + (parentTable.getEffectiveWidth() - (parentTable.paddingRight + parentTable.paddingLeft));

      if (nestedTable.lastRow.wrapped) {
        parentTableX += parentTable.paddingRight / 10.0;
      }

      // If the paddings took up the whole width, the result would equal anchorX; the full
      // effective width is used instead.
      parentTableX = (parentTableX == nestedTable.anchorX) ? 
              nestedTable.anchorX + parentTable.getEffectiveWidth() : parentTableX;
    } else if (numColumns <= 1) {
      parentTableX = pageWidth - rightMarginFor(flow.section.sectionIndex);
    } else {
      parentTableX = getColumnLeft() + columnWidth;
    }

    return parentTableX;
  }

  /**
   * Returns the width-weighted average fill height of the columns plus columnTopY. Earlier columns
   * count as full, and the current one counts up to the cursor plus flow.descent; setupColumns
   * stores the result as columnStartX.
   */
  private double computeColumnX(DocumentContext flow) {
    double height;
    double sumWidth = 0;
    double nStartX = columnTopY;

    if (equalColumns) {
      // Equal-column height: earlier columns count as full from columnTopY to textHeight, the
      // current one up to the cursor plus descent; for example 2 columns of 100 wide, column 2,
      // top 0, text height 500, cursor 200 and descent 0 gives (1*100*500 + 200*100) / 200 = 350.
      double wRight = (currentColumn - 1) * columnWidth * (textHeight - nStartX);
      wRight += (((cursorY + flow.descent) - nStartX) * columnWidth);
      height = (wRight / (numColumns * columnWidth)) + nStartX;
    } else {
      // With unequal widths of 100 and 300, column 2, top 0, text height 500, cursor 200 and
      // descent 0, this gives (100*500 + 200*300) / 400 = 275.
      double wRight = 0;

      for (int i = 0; i < (currentColumn - 1); i++) {
        wRight += (columnWidths[i] * (textHeight - nStartX));
      }

      wRight += (((cursorY + flow.descent) - nStartX) * columnWidths[currentColumn - 1]);

      for (int i = 0; i < numColumns; i++) {
        sumWidth += columnWidths[i];
      }

      height = wRight / sumWidth + nStartX;
    }

    return height;
  }

  /**
   * Returns the last run of lines, or null when lines is null or empty, or when its last run is
   * dirty.
   */
  public TextRun2 getLastLine(Vector lines) {
    int elementCount = (lines != null) ? lines.size() : 0;
    TextRun2 lastLine = (elementCount != 0) ? ((TextRun2) lines.lastElement()) : null;

    if ((lastLine != null) && ((lastLine.dirty))) {
      lastLine = null;
    }

    return lastLine;
  }

  /**
   * The callers in this class use side 0 for the left edge and side 1 for the top edge.
   */
  public int getGutter(int side) {
    int g = 0;

    if ((gutterWidth > 0) && ((gutterSide == side))) {
      g = gutterWidth;
    }

    return g;
  }

  public int setLeftMargin(int x) {
    return leftMargin = x;
  }

  /**
   * For sectionIndex 1 each getter returns the margin a quarter-turn around: left reads bottom,
   * right reads top, top reads left and bottom reads right. With left 1, right 2, top 3 and bottom
   * 4, section 1 gives left 4, right 3, top 1 and bottom 2.
   */
  public int leftMarginFor(int sectionIndex) {
    return (sectionIndex == 1) ? bottomMargin : leftMargin;
  }

  public int setRightMargin(int x) {
    return rightMargin = x;
  }

  public int rightMarginFor(int sectionIndex) {
    return (sectionIndex == 1) ? topMargin : rightMargin;
  }

  public int setTopMargin(int x) {
    return topMargin = x;
  }

  public int topMarginFor(int sectionIndex) {
    return (sectionIndex == 1) ? leftMargin : topMargin;
  }

  public int setBottomMargin(int x) {
    return bottomMargin = x;
  }

  public int bottomMarginFor(int sectionIndex) {
    return (sectionIndex == 1) ? rightMargin : bottomMargin;
  }

  /**
   * The left margin, plus the side-0 gutter on even zero-based page indexes, that is printed pages
   * 1, 3 and 5.
   */
  public int getPageLeft() {
    int start = leftMarginFor(sectionIndex);

    if (pageIndex % 2 == 0) {
      start += getGutter(0);
    }

    return start;
  }

  /**
   * The left edge of the current column. With equal columns, margin 1440, column 3, width 4000 and
   * gap 720 give 1440 + 2*4720 = 10880; with unequal columns the widths and gaps of the earlier
   * columns are summed.
   */
  public int getColumnLeft() {
    int leftOffset = leftMarginFor(sectionIndex);

    if (equalColumns) {
      leftOffset += (currentColumn - 1) * (columnWidth + columnGap);
    } else {
      for (int i = 0; i < (currentColumn - 1); i++) {
        leftOffset += columnWidths[i] + columnGaps[i];
      }
    }

    return leftOffset;
  }

  /**
   * The lowest y that text may reach, using the textHeight from the last startNewPage.
   */
  public int getBottomLimit() {
    return topMarginFor(sectionIndex) + textHeight;
  }

  public String getPageNumberText() {
    return Integer.toString(pageIndex + 1);
  }

  /**
   * The index of the first run whose y equals lineTop exactly, or -1 when none does or lines is
   * null.
   */
  public int indexOfLineAtY(Vector lines, double lineTop) {
    int elementCount = (lines != null) ? lines.size() : 0;
    int index = -1;

    for (int i = 0; i < elementCount; i++) {
      TextRun2 line = (TextRun2) lines.elementAt(i);
      index = (line.position.y == lineTop) ? i : index;

      if (index >= 0) {
        break;
      }
    }

    return index;
  }

  /**
   * Moves runs by the offsets. A negative targetY moves all runs; otherwise only runs whose y
   * equals targetY exactly are moved, and zero offsets change nothing.
   */
  public void shiftLines(Vector lines, double xOffset, double yOffset, double targetY) {
    if ((xOffset != 0) || (yOffset != 0)) {
      for (int i = 0; i < lines.size(); i++) {
        TextRun2 t = (TextRun2) lines.elementAt(i);
        boolean doCentering = true;

        if (targetY >= 0) {
          doCentering = (t.position.y == targetY);
        }

        if (doCentering) {
          t.position.x += xOffset;
          t.position.y += yOffset;
        }
      }
    }
  }

  /**
   * Finds the widest visual line (the runs sharing one y), aligns its paragraph, and shifts every
   * run by a single offset, so all lines keep their positions relative to each other.
   */
  public void centerLines(Vector lines, double marginLeft, double lineWidth, int curLine) throws ParseException2 {
    int elementCount = (lines != null) ? lines.size() : 0;
    double lineStart = -1;
    double widestLine = 0;
    double dx = 0;
    double minY = -1;

    if (elementCount != 0) {
      for (int i = 0; i < elementCount; i++) {
        TextRun2 t = (TextRun2) lines.elementAt(i);

        // The width is summed only when y changes from the previous run; because the comparison is
        // strict, the first line with the largest width wins.
        if ((t.position.y != lineStart)) {
          double lW = (double) sumLineWidth(lines, t.position.y);

          if ((lW > widestLine)) {
            widestLine = lW;
            minY = t.position.y;
          }

          widestLine = Math.max(widestLine, lW);
          lineStart = t.position.y;
        }
      }

      // If every line has width 0, minY stays -1, the index is -1 and nothing is centred.
      int lineToCenter = indexOfLineAtY(lines, minY);

      // This return happens when every line has width 0.
      if (lineToCenter < 0) {
        return;
      }
      TextRun2 lCenter = (TextRun2) lines.elementAt(lineToCenter);

      // Center on the widest line
      lCenter.paragraph.alignment = 1;
      int listChar = 0;

      // A run made of a single character with code 61493 or 8226 adds half its advance to the
      // shift; the integer division drops any remainder.
      if (lCenter.text.length() == 1) {
        char vLine = lCenter.text.charAt(0);

        if ((vLine == 61493 || vLine == 8226)) {
          listChar = (int) lCenter.style.charAdvance(vLine);
        }
      }

      dx = listChar / 2;

      // The offset that computeAlignedPos returns for lineWidth and the widest width is added.
      dx += lCenter.paragraph.computeAlignedPos(lineWidth, widestLine, 0);

      for (int i = 0; i < elementCount; i++) {
        TextRun2 l = (TextRun2) lines.elementAt(i);
        l.position.x += dx;
      }
    }
  }

  /**
   * Shifts runs and their paragraph bounds: types 1 and 4 by half of incrY, type 2 by all of it,
   * other types not at all. pos 0 moves down along y, and any other pos moves left along x. For
   * example, type 1 with pos 0 and incrY 300 adds 150 to each y.
   */
  public void offsetLines(Vector lines, int type, int pos, double incrY) {
    int elementCount = (lines != null) ? lines.size() : 0;
    double dy = 0;
    int lastPara = -1;

    for (int i = 0; i < elementCount; i++) {
      TextRun2 t = (TextRun2) lines.elementAt(i);

      if (type == 1 || (type == 4)) {
        dy = incrY / 2;

        if (pos == 0) {
          t.position.y += dy;
        } else {
          t.position.x -= dy;
        }
      } else if (type == 2) {
        if (pos == 0) {
          t.position.y += incrY;
          dy = incrY;
        } else {
          t.position.x -= incrY;
          dy = incrY;
        }
      }

      // Paragraph bounds are shifted once per paragraph.
      if (t.paragraph.paragraphIndex != lastPara) {
        // Bounds move once for each change of paragraph index between consecutive runs.
        lastPara = t.paragraph.paragraphIndex;

        if (pos == 0) {
          t.paragraph.startPos.y += dy;
          t.paragraph.endPos.y += dy;
        } else {
          t.paragraph.startPos.x -= dy;
          t.paragraph.endPos.x -= dy;
        }
      }
    }
  }

  /**
   * Records the column limit for contentId. On a multi-column section with no record yet,
   * computeColumnX's result is stored. Once currentColumn has passed numColumns,
   * computeColumnBottom builds on the columnStartX just stored, and the value goes into a new
   * record or into the table record's layout; each write sets flow.recordsChanged.
   */
  public void setupColumns(DocumentContext flow, int preColumnContentId) {
    // The marker is -1 when no table record is present.
    int tableSectionMarker = (flow.tableRecord != null) ? ((PageLayout) flow.tableRecord.content).sectionMarker : -1;
    double width = 0;
    
    if ((numColumns > 1) && ((flow.getContent(contentId) == null))) {
      width = computeColumnX(flow);

      setColumnStartX(width);
      TypedEntry3 re = new TypedEntry3(this.contentId, flow.stateCode, flow.contentRecords.size(), flow.blockFormat, flow.currentFlowObject());
      re.setContent(new Double(getColumnStartX()));
      flow.contentRecords.put(new Integer(contentId), re);
      flow.recordsChanged = true;
    }

    if (currentColumn > numColumns) {
      width = computeColumnBottom();
      setColumnStartX(width);
      
      // When the table record's section marker matches the content before the columns, that layout
      // is updated in place instead of a record being added.
      if (tableSectionMarker != preColumnContentId) {
        TypedEntry3 re = new TypedEntry3(this.contentId, flow.stateCode, flow.contentRecords.size(), flow.blockFormat, flow.currentFlowObject());
        re.setContent(new Double(getColumnStartX()));
        flow.contentRecords.put(new Integer(contentId), re);
      } else {
        PageLayout tableSectionProps = (PageLayout) flow.tableRecord.content;
        tableSectionProps.setColumnStartX(width);
        flow.tableRecord.setContent(tableSectionProps);
      }
      
      flow.recordsChanged = true;
    }
  }

  /**
   * Replaces the text of a page-number field run with the current page number. For tab kinds 1 and
   * 2 it moves that run, and the runs at or left of it on its line, to the left by the width of
   * all but the last digit, so extra digits grow leftward; for page 12 the width of "1" is
   * subtracted.
   */
  public void updateLineNumber(DocumentContext flow, Vector lines) throws ParseException2 {
    int elementCount = (lines != null) ? lines.size() : 0;
    int rightTab = -1;
    TextRun2 lnumRun = null;

    if (elementCount != 0) {
      // Stops at the first run with a non-zero field type; if no run has one, the last run is the
      // one checked.
      for (int i = 0; i < elementCount; i++) {
        lnumRun = (TextRun2) lines.elementAt(i);

        if (((lnumRun.style != null) && (lnumRun.style.fieldType != 0))) {
          break;
        }
      }

      if (((lnumRun.style != null) && (lnumRun.style.fieldType == 1))) {
        String nLine = flow.section.getPageNumberText();

        // The run's lineHeight is passed to tabKindAt; a one-digit number leaves rightTab at -1,
        // so nothing shifts.
        if ((lnumRun.lineHeight >= 0) && ((nLine.length() > 1))) {
          rightTab = lnumRun.paragraph.tabKindAt(lnumRun.lineHeight);
        }

        double widthCorrect = 0;

        lnumRun.text = nLine;

        switch (rightTab) {
          case 1:
          case 2:
            nLine = nLine.substring(0, nLine.length() - 1);
            widthCorrect = lnumRun.style.measureText(nLine, true);

            for (int i = 0; i < lines.size(); i++) {
              TextRun2 t = (TextRun2) lines.elementAt(i);

              if (((t.position.y == lnumRun.position.y) && (t.lineHeight == lnumRun.lineHeight)) && ((t.position.x <= lnumRun.position.x))) {
                t.position.x -= widthCorrect;
              }
            }

            break;
        }
      }
    }
  }

  /**
   * Sets the cursor and moves the writer to the point rounded to whole units.
   */
  public void moveCursor(DocumentContext flow, Vector22 point) throws ParseException2 {
    cursorX = point.x;
    cursorY = point.y;
    flow.writer.moveTo(MathUtil.roundToInt(cursorX), MathUtil.roundToInt(cursorY), true);
  }

  /**
   * Starts a new section from a copy of this layout with fresh line counters, taking the column
   * setup from the table record's layout when one is present. It places the cursor at the page
   * left and header bottom, installs the copy as flow.section and restarts the flow. When record
   * holds a block whose paragraph index differs from record.flags, that block is laid out again
   * and becomes flow.blockFormat with state 128.
   */
  public void beginSection(DocumentContext flow, TypedEntry3 record) throws ParseException2 {
    PageLayout newSection = new PageLayout(this);

    if (flow.section.numColumns > 1) {
      newSection.currentColumn = 1;
    } else {
      newSection.currentColumn = 0;
    }

    boolean hasTableRecord;

    if (flow.tableRecord != null) {
      PageLayout tableSection = (PageLayout) flow.tableRecord.content;

      if (tableSection.numColumns <= 1) {
        newSection.numColumns = tableSection.numColumns;
        newSection.currentColumn = 0;
      } else {
        newSection.currentColumn = 1;
        newSection.numColumns = tableSection.numColumns;
        int width;

        // Uses the same equal-width rule as startNewPage: the text width less the gaps, divided by
        // the column count, falling back to an even split when the gaps exceed the width.
        if (tableSection.equalColumns) {
          width = (tableSection.textWidth - tableSection.columnGap * (tableSection.numColumns - 1)) / tableSection.numColumns;

          if (width < 0) {
            width = tableSection.textWidth / tableSection.numColumns;
          }
        } else {
          width = tableSection.columnWidths[0];
          // The first column's gap goes to newSection.
          newSection.columnGap = tableSection.columnGaps[0];
        }

        newSection.columnWidth = width;
        newSection.setColumnStartX(tableSection.getColumnStartX());
        newSection.columnTopY = tableSection.columnTopY;
        newSection.breakY = tableSection.breakY;
        newSection.separatorBottomY = tableSection.separatorBottomY;
        // lastLineY starts at breakY, as in startNewPage.
        newSection.lastLineY = tableSection.breakY;
      }

      newSection.contentId = tableSection.contentId;
      hasTableRecord = true;
    } else {
      hasTableRecord = false;
    }

    newSection.pendingParagraphs = 0;
    newSection.pageBreakCount = 0;
    newSection.lineCount = 0;
    // The copy constructor skips the gutter and sectionIndex, so they are set here.
    newSection.gutterWidth = gutterWidth;
    newSection.gutterSide = gutterSide;
    newSection.sectionIndex = sectionIndex;
    // Computed from this layout, and from the current flow.section, before flow.section is
    // replaced.
    newSection.cursorX = getPageLeft();
    newSection.cursorY = getHeaderBottom(flow);
    flow.section = newSection;
    flow.writer.moveTo(MathUtil.roundToInt(newSection.cursorX), MathUtil.roundToInt(newSection.cursorY), true);
    flow.restartSection(hasTableRecord);

    if (record != null && record.extra != null) {
      record.extra.cellIndex = 0;

      try {
        if (record.extra.paragraphIndex != record.flags) {
          record.extra.layoutBlock(false, flow);
          flow.stateCode = 128;
          flow.blockFormat = record.extra;
        }
      } catch (Exception ex) {
      }
    }
  }

  /**
   * In a layout pass this prints and advances the page, resets flow state, calls
   * ReplayBuffer.discardBefore with a restart id and clears the records; otherwise it only
   * finishes the page layout.
   */
  public void finishPage(DocumentContext flow, CellAlignment breakPara, boolean inTable) throws ParseException2 {
    if (flow.layoutPass) {
      DebugLog2.logMessage(3, "MultiPass - Page complete\n");
      flushPage(flow);
      flow.compactLists();
      sectionMarker = -1;
      flow.reset();

      int size = flow.recordList.size();

      if (size != 0) {
        TypedEntry3 re = (TypedEntry3) flow.recordList.elementAt(size - 1);
        // The restart id is the last record's flags, replaced in turn by its block's paragraph
        // index, by the widow-control paragraph and, inside a table, by the id just before the
        // table's last row.
        int resetId = re.flags;

        if ((re.extra != null)) {
          resetId = re.extra.paragraphIndex;
        }

        if ((breakPara != null)) {
          resetId = breakPara.paragraphIndex;
        }

        if (inTable) {
          TableLayout parentTable = flow.currentTable();

          if ((parentTable != null)) {
            resetId = parentTable.lastRow.contentId - 1;
          }
        }

        // Ids of 0 or less leave the buffer as it is.
        if ((resetId > 0)) {
          ReplayBuffer.discardBefore(resetId);
        }
      }

      flow.contentRecords.clear();
      flow.recordList.removeAllElements();
    } else if (!flow.layoutPass) {
      finishPageLayout(flow, false);
    }
  }

  /**
   * True when any run whose y equals lineTop contains ch.
   */
  public boolean lineContainsChar(Vector lines, double lineTop, char ch) {
    int elementCount = (lines != null) ? lines.size() : 0;
    boolean found = false;

    for (int i = 0; i < elementCount; i++) {
      TextRun2 t = (TextRun2) lines.elementAt(i);

      if ((t.position.y == lineTop)) {
        found = (t.text.indexOf(ch, 0) >= 0) ? true : found;

        if (found) {
          break;
        }
      }
    }

    return found;
  }

  /**
   * A line is blank only if it has at least one non-empty, whitespace-only run and no run with
   * visible text. Empty and null texts are ignored, and so are dirty runs when ignoreDirty is set.
   * Runs " " and "" give true; a single "" gives false.
   */
  public boolean isBlankLine(Vector lines, DocumentContext flow, double lineTop, boolean ignoreDirty) {
    boolean isBlank = true;
    lines.size();
    int blankCount = 0;
    int dataCount = 0;

    for (int i = 0; i < lines.size(); i++) {
      TextRun2 t = (TextRun2) lines.elementAt(i);

      if ((lineTop == t.position.y) && !(ignoreDirty && t.dirty) && (t.text != null)) {
        if ((t.text.trim().length() == 0) && (t.text.length() > 0)) {
          // This run is blank
          blankCount++;
        } else if (t.text.trim().length() > 0) {
          // This run contains visible text
          dataCount++;
        }
      }
    }

    isBlank = ((blankCount > 0)) && ((dataCount == 0)) ? true : false;

    return isBlank;
  }

  /**
   * The same as breakColumnOrPageNow without forcing.
   */
  public boolean breakColumnOrPage(DocumentContext flow, double opHeight, TextRun2 pageBreakTxt, double marginLeft, double lineTop) throws ParseException2 {
    return breakColumnOrPageNow(flow, opHeight, pageBreakTxt, marginLeft, lineTop, false);
  }

  /**
   * Ends the current column or page when a line does not fit, and returns true if it did. Breaks
   * are refused while a replay is pending, inside tables unless forced, and inside text boxes. A
   * column break moves the cursor to the top of the next column and may replay a
   * keep-with-previous paragraph; a page break finishes the page, sets the replay point and starts
   * the next page.
   */
  public boolean breakColumnOrPageNow(DocumentContext flow, double opHeight, TextRun2 pageBreakTxt, double marginLeft, double lineTop, boolean forceBreak) throws ParseException2 {
    boolean breakOccurred;
    int bottomLimit = topMarginFor(sectionIndex) + textHeight;
    // The level of the triggering run, used as the skip id and passed to removeFloatingFrom.
    int beforeId = (pageBreakTxt != null) ? pageBreakTxt.level : 0;

    if ((flow.pendingReplayIndex() >= 0)) {
      breakOccurred = false;
    } else if (lineTop <= topMarginFor(sectionIndex) || !reachesBottom(lineTop, opHeight) && (reachesBottom(lineTop, opHeight) || !isOverColumn(lineTop, opHeight)) && !flow.blockFormat.suppressed) {
      breakOccurred = false;
    } else {
      if (flow.borderOwner != null) {
        flow.borderOwner.keepBorders = true;
      }

      // Inside a table nothing breaks unless forced, though borders have already been marked to
      // keep.
      if (flow.currentTable() != null && !forceBreak) {
        breakOccurred = false;
      } else {
        FloatingBox breakBox = flow.currentBox();

        // Anchored boxes break only when they are inline, when their node is the current one and
        // when the anchor shape holds no text paragraphs; otherwise false is returned with no
        // further change.
        if (breakBox != null && breakBox.anchor != null) {
          if (breakBox.getWrapType() != WrapMode2.INLINE) {
            return false;
          }

          if (flow.currentBoxNode().contentId != breakBox.contentId) {
            return false;
          }

          DrawingShape topLevelShape = breakBox.getAnchorBox();

          if (topLevelShape != null && topLevelShape.hasTextParagraphs()) {
            DebugLog2.logMessage(2, "columnPageBreak running in a text box...\n");
            return false;
          }
        }

        Vector boxes = flow.boxes;

        if (boxes != null) {
          int si = boxes.size() - 1;

          if ((si >= 0) && ((FloatingBox) boxes.elementAt(si)).active) {
            DebugLog2.logMessage(2, "columnPageBreak running in active text box...\n");
            return false;
          }
        }

        if (!flow.pageBreakPending) {
          // In columns, a line in the last column that reaches the bottom ends the page, and every
          // other case moves on one column. A line that only crosses columnStartX in the last
          // column therefore leaves currentColumn past numColumns.
          if (numColumns > 1) {
            flow.lineBroken = true;
            flow.blockFormat.skipDrawing = true;

            if ((currentColumn == numColumns) && reachesBottom(lineTop, opHeight)) {
              flow.pageBreakPending = true;
              flow.sectionFlag = true;
            } else {
              currentColumn++;
            }
          } else {
            flow.pageBreakPending = true;
          }
        }

        if (!flow.pageBreakPending && flow.lineBroken) {
          DebugLog2.log(3, "<--- Column break (%f,%f)--->\n", cursorX, cursorY);
          // With a null flow, getLeftEdge returns the left of the column just selected.
          double x = getLeftEdge(null);

          // lastLineY keeps the lowest line top so far, unless a section break is pending.
          if (lineTop > lastLineY && !flow.sectionBreakPending) {
            lastLineY = lineTop;
          }

          // Columns restart at breakY when one was set for a continuous start, and at the top
          // margin otherwise.
          double y = topMarginFor(sectionIndex);

          if (breakY > 0) {
            y = breakY;
          }

          if (y == topMarginFor(sectionIndex)) {
            spacingAfter = 0;
          }

          cursorX = x;
          cursorY = y;
          lineCount = 0;

          // The separator sits in the middle of the gap to the left of the new column, running
          // from separatorBottomY to lastLineY plus spacingAfter; gsave and grestore keep the
          // line-width change local.
          if (drawSeparators) {
            flow.writer.gsave();
            flow.writer.setLineWidth(10.0D);
            flow.writer.moveTo(MathUtil.roundToInt(cursorX - (columnGap / 2)), MathUtil.roundToInt(separatorBottomY), false);
            flow.writer.lineTo(MathUtil.roundToInt(cursorX - (columnGap / 2)), MathUtil.roundToInt(lastLineY + spacingAfter));
            flow.writer.stroke();
            flow.writer.grestore();
            DebugLog2.log(3, "Column separator at x=%f from y=%f to y=%f\n", cursorX - (columnGap / 2), separatorBottomY, lastLineY + spacingAfter);
          }

          flow.writer.currentX = cursorX;
          flow.writer.currentY = cursorY;

          // Switched only after the separator is drawn, so the separator uses the gap of the
          // column just left.
          if (!equalColumns) {
            columnWidth = columnWidths[currentColumn - 1];
            columnGap = columnGaps[currentColumn - 1];
          }

          boolean paraNeedsBreak = flow.blockFormat.needsPageBreak(false);
          boolean paraKeepWithPrev = flow.blockFormat.shouldKeepWithPrev(false, paraNeedsBreak);

          // A paragraph that must move whole is replayed in the new column, from its start or from
          // the run split off its end.
          if ((paraKeepWithPrev || paraNeedsBreak) && !flow.blockFormat.suppressed) {
            flow.blockFormat.arrangeFloatingObjects(flow);
            TextRun2 postBreakTxt = flow.blockFormat.extractTrailingRun(flow, lineTop, paraKeepWithPrev);

            if ((postBreakTxt != null)) {
              ReplayBuffer.seekTo(postBreakTxt.style.contentId);
              flow.setPendingFloatRecord(postBreakTxt);
            } else {
              ReplayBuffer.seekTo(flow.blockFormat.paragraphIndex);
            }

            flow.abortRequested = true;

            // When nothing was split off the whole block restarts, so its line count is cleared.
            if (postBreakTxt == null) {
              flow.blockFormat.cellIndex = 0;
            }

            DebugLog2.log(3, "Column break replay paragraph - content ID: %d\n", contentId);
          }

          // Blocks with no counted line take the new column origin as their anchor.
          if (flow.blockFormat.cellIndex <= 0) {
            flow.blockFormat.anchorPos = new Vector22(x, y);
            flow.lastPoint = new Vector22(x, y);
          }
        } else {
          // No page break happens while no line outside a flow object has been counted on this
          // page, unless a column break is pending or the break is forced.
          if (pageBreakCount == 0 && !flow.columnBreakPending && !forceBreak) {
            return false;
          }

          DebugLog2.log(3, "<--- Page break (%f,%f)--->\n", cursorX, cursorY);
          flow.lastSkipId = beforeId;
          onPageStart(flow);

          CellAlignment br = null;
          ContentFlow s = flow.currentFlowObject();

          // A widow-control paragraph is looked for only when no column break is pending, no flow
          // object is current, and the block neither forces a break nor has direct formatting.
          if ((!flow.columnBreakPending) && (s == null) && !flow.blockFormat.forceBreak && !flow.blockFormat.hasDirectFormat) {
            br = findBreakParagraph(flow);
          }

          if ((br != null)) {
            br.extractTrailingRun(flow, lineTop, false);
          }

          boolean pageHasKeepTogether = false;
          boolean pageHasBreak;

          if ((br == null) && !flow.blockFormat.suppressed) {
            pageHasBreak = flow.blockFormat.needsPageBreak(true);
            pageHasKeepTogether = flow.blockFormat.shouldKeepWithPrev(true, pageHasBreak);
          } else {
            pageHasBreak = false;
          }

          // If this paragraph is mid cell, then force a table row shift.
          if ((flow.blockFormat.cellIndex > 0) && !flow.blockFormat.suppressed && br == null && !pageHasBreak && flow.shiftTableRow(true)) {
            flow.replay(-1);
            flow.abortRequested = true;
            return true;
          }

          // No break requirement met: try to reflow around floating objects starting before the break point.
          if ((br == null) && !pageHasBreak && !pageHasKeepTogether && !flow.blockFormat.suppressed && flow.blockFormat.cellIndex == 0 && flow.blockFormat.removeFloatingFrom(beforeId)) {
            flow.blockFormat.suppressed = true;
            flow.replay(-1);
            flow.abortRequested = true;
            return true;
          }

          // A column break that turns into a page break makes the block force its own break.
          if (flow.columnBreakPending) {
            flow.blockFormat.forceBreak = true;
          }

          // A run is split off only when the block needs a page break or keeps with the previous
          // paragraph, and isn't suppressed.
          TextRun2 postBreakTxt = ((pageHasBreak || pageHasKeepTogether) && !flow.blockFormat.suppressed)
                  ? flow.blockFormat.extractTrailingRun(flow, lineTop, pageHasKeepTogether) : null;

          flow.sectionFlag = true;

          // Read before finishPage, which calls flow.reset in a layout pass.
          boolean keepHaveOwnText = flow.blockFormat.hasOwnText();

          finishPage(flow, br, forceBreak);

          flow.writer.endPage(flow);
          flow.resetLastHeight();
          // The fourth argument is true when a widow-control paragraph, a page-break rule or a
          // keep rule applies and the block isn't suppressed.
          boolean postCol = replayAfterBreak(flow, postBreakTxt, br, ((br != null) || pageHasBreak || pageHasKeepTogether) && !flow.blockFormat.suppressed, forceBreak, pageBreakTxt);

          if (flow.columnBreakPending) {
            flow.blockFormat.hasFrameSpacing = true;
          }

          // The moved paragraph (br or the current block) is marked inline, except a block without
          // own text when a column break caused the page break.
          if ((br != null)) {
            br.isInline = true;
          } else {
            flow.blockFormat.isInline = true;

            if (!keepHaveOwnText && flow.columnBreakPending) {
              flow.blockFormat.isInline = false;
            }
          }

          // A block continued mid-way rather than restarted uses the alternate indent on the new
          // page.
          if ((flow.blockFormat.cellIndex > 0) && !postCol) {
            flow.blockFormat.usesAltIndent = true;
          }

          // startNewPage must set the new geometry before the writer begins the page and before
          // borders and header items are drawn; only after that is the block laid out again.
          startNewPage(flow);
          flow.writer.beginPage(flow, flow.section.pageHeight, flow.section.pageWidth);

          drawPageBorders(flow);

          flow.blockFormat.layoutBlock(postCol, flow);

          // In a layout pass, the first record's position is reset to the new left edge at the
          // cursor's y.
          if ((flow.layoutPass) && flow.recordList.size() > 0) {
            double leftEdge = getLeftEdge(flow);
            Vector22 np = new Vector22(leftEdge, cursorY);
            flow.setContent(((TypedEntry3) flow.recordList.elementAt(0)).flags, np);
          }
        }

        // Both column and page breaks end here and return true.
        flow.prevMaxDescender = spacingAfter;
        flow.columnBreakPending = false;
        breakOccurred = true;
      }
    }

    return breakOccurred;
  }

  public double getColumnStartX() {
    return columnStartX;
  }

  public int sumLineWidth(Vector lines, double lineTop) {
    int w = 0;
    int elementCount = (lines != null) ? lines.size() : 0;

    for (int i = 0; i < elementCount; i++) {
      TextRun2 t = (TextRun2) lines.elementAt(i);
      w += (t.position.y == lineTop) ? t.fixedWidth : 0;
    }

    return w;
  }

  public void copyPageIndexTo(PageLayout newInfo) {
    newInfo.pageIndex = pageIndex;
  }

  /**
   * True when the text before the last space, measured from the run's x, reaches rX2 less
   * wrapWidth after indents. With wrapWidth 360, first indent 100 and no hanging space the slack
   * is 260; x 1000, head width 500 and rX2 1700 give 1500 >= 1440, so it returns true. A run
   * without a style gives false.
   */
  public boolean needsWrap(TextRun2 t, double rX2) throws ParseException2 {
    boolean wMet = false;

    if (t.style != null) {
      int si = t.text.lastIndexOf(' ');
      double lWidth = 0;
      // Hanging space counts only when cellIndex is 0 or less.
      double adjust = t.paragraph.firstIndent + ((t.paragraph.cellIndex <= 0) ? t.paragraph.hangingSpace : 0);

      lWidth = wrapWidth - adjust;
      lWidth = (lWidth < 0) ? 0 : lWidth;

      // Without a space the head is empty, so only the run's x is compared.
      String head = (si >= 0) ? t.text.substring(0, si) : "";
      double nch = t.style.measureText(head, false);

      wMet = ((nch + t.position.x) >= (rX2 - lWidth));
    }

    return wMet;
  }

  /**
   * Uses only the first and last run. For horz 0 it returns the last y plus its marginRight, minus
   * the first y less its marginLeft; otherwise it returns the first x plus its marginLeft, minus
   * the last x less its marginRight. Empty or null lines give 0.
   */
  public double getExtent(Vector lines, int horz) {
    int elementCount = (lines != null) ? lines.size() : 0;
    double size = 0;

    if (elementCount > 0) {
      TextRun2 t1 = (TextRun2) lines.elementAt(0);
      TextRun2 t2 = (TextRun2) lines.elementAt(elementCount - 1);
      double y1 = t1.position.y - t1.marginLeft;
      double y2 = t2.position.y + t2.marginRight;
      double x1 = t1.position.x + t1.marginLeft;
      double x2 = t2.position.x - t2.marginRight;

      size = (horz == 0) ? (y2 - y1) : (x1 - x2);
    }

    return size;
  }

  /**
   * Moves runs by displacement, but skips runs whose text is non-null and empty or
   * whitespace-only.
   */
  public void translateLines(Vector lines, Vector22 displacement) {
    for (int i = 0; i < lines.size(); i++) {
      TextRun2 line = (TextRun2) lines.elementAt(i);

      if ((line.text == null || line.text.trim().length() != 0)) {
        line.position = Vector22.add(line.position, displacement);
      }
    }
  }

  /**
   * Draws the end-of-page items and, for border position 0, the page border, then increments
   * pageIndex outside a layout pass. With useCurrentHeight false, the page's floating boxes are
   * dropped and afterList keeps only positioned entries.
   */
  public void finishPageLayout(DocumentContext flow, boolean useCurrentHeight) throws ParseException2 {
    // Read before pageIndex is incremented below, so it refers to the page being finished.
    boolean firstPage = (pageIndex == 0);
    double pWidth = flow.pageWidth;
    double pHeight = flow.pageHeight;
    int sectionIndex = flow.section.sectionIndex;

    if (flow.pageItems != null) {
      applyPageItems(flow, false);
    }

    // Borders drawn over the page content
    if (borderPosition == 0) {
      if (((borderType == 3) || (borderType == 0) || (((borderType == 1) && (firstPage))) || (((borderType == 2) && (!firstPage))))) {
        // With units 1 the border sits at the offsets from the page edges; otherwise it sits at
        // the offsets outside the margins, so margins of 1440 and offsets of 240 put its left edge
        // at 1200.
        if (borderUnits == 1) {
          flow.writer.drawBorders(borderLeft, borderTop, pWidth - borderLeft - borderRight, pHeight - borderTop - borderBottom, borders, -1, -1, -1);
        } else {
          flow.writer.drawBorders(leftMarginFor(sectionIndex) - borderLeft, topMarginFor(sectionIndex) - borderTop, pWidth - (leftMarginFor(sectionIndex) - borderLeft) - (rightMarginFor(sectionIndex) - borderRight), pHeight - (topMarginFor(sectionIndex) - borderTop) - (bottomMarginFor(sectionIndex) - borderBottom), borders, -1, -1, -1);
        }
      }
    }

    if (!flow.layoutPass) {
      pageIndex++;
    }

    if (!useCurrentHeight) {
      if (flow.boxes != null) {
        flow.boxes.removeAllElements();
        flow.boxes = null;
      }

      if (flow.afterList != null) {
        flow.afterList = flow.filterPositioned(flow.afterList);
      }
    }
  }

  public int getDefaultWidth() {
    return defaultWidth;
  }

  /**
   * The right limit for a flow object is its getMaxY value. With no such object it is the column
   * right when there are columns, and the page right margin otherwise. A ColumnFlow counts as no
   * object and also keeps the page right margin.
   */
  public double getAvailableRight(DocumentContext flow, boolean start) {
    ContentFlow sr = null;
    boolean isColumnFlow = false;

    if (start) {
      sr = flow.previousFlowObject();
    } else {
      sr = flow.currentFlowObject();
    }

    if (((sr != null) && ((sr instanceof ColumnFlow)))) {
      isColumnFlow = true;
      sr = null;
    }

    double eR = pageWidth - rightMarginFor(flow.section.sectionIndex);

    if ((sr != null)) {
      eR = sr.getMaxY();
    } else if ((numColumns > 1) && !isColumnFlow) {
      eR = getColumnLeft() + columnWidth;
    }

    return eR;
  }

  public void appendAll(Vector src, Vector dest) {
    for (int i = 0; i < src.size(); i++) {
      dest.add(src.elementAt(i));
    }
  }

  public int getDefaultHeight() {
    return defaultHeight;
  }

  /**
   * The top of text is the top margin plus the side-1 gutter, or the getWidth value of a current
   * flow object that is not a ColumnFlow.
   */
  public double getTopEdge(DocumentContext flow, boolean start) {
    ContentFlow sr = null;
    double nT;

    if (start) {
      sr = flow.previousFlowObject();
    } else {
      sr = flow.currentFlowObject();
    }

    if (((sr != null) && ((sr instanceof ColumnFlow)))) {
      sr = null;
    }

    nT = topMarginFor(sectionIndex) + getGutter(1);

    if ((sr != null)) {
      nT = sr.getWidth();
    }

    return nT;
  }

  /**
   * Only section 1 changes size, rebuilt from the base values, so repeated calls give the same
   * result; other sections keep their current size.
   */
  public void swapOrientation() {
    if (sectionIndex == 1) {
      pageHeight = baseWidth;
      pageWidth = baseHeight;
    }
  }

  /**
   * The left start of text is the page left with its gutter, replaced by a flow object's min x or
   * by the column left. It is then adjusted by the paragraph frame when flow.paraProps has one.
   */
  public double getTextStartX(DocumentContext flow, boolean start) {
    ContentFlow sr = null;
    double nL = getPageLeft();
    CellAlignment srcPp = flow.paraProps;
    double nL2 = 0;
    boolean isColumnFlow = false;

    if (start) {
      sr = flow.previousFlowObject();
    } else {
      sr = flow.currentFlowObject();
    }

    if (((sr != null) && ((sr instanceof ColumnFlow)))) {
      isColumnFlow = true;
      sr = null;
    }

    if ((sr != null)) {
      nL = sr.getMinX();
    } else if ((numColumns > 1) && !isColumnFlow) {
      nL = getColumnLeft();
    }

    if ((srcPp != null) && (srcPp.frame != null)) {
      nL2 = srcPp.frame.adjustedX(nL);
    } else {
      nL2 = nL;
    }

    return nL2;
  }

  /**
   * True when the line's bottom reaches the limit. With top margin 1440 and textHeight 12960 the
   * limit is 14400, so a line at 14000 with height 400 reaches it.
   */
  public boolean reachesBottom(double lineTop, double opHeight) {
    return lineTop + opHeight >= getBottomLimit();
  }

  /**
   * Emits page items of types 0, 1 and 4 when onHeader is true, and of types 2, 3 and 5 when it is
   * false; other types are never drawn. The cursor and the writer's current point are restored
   * afterwards, so emitting the items doesn't move the text flow.
   */
  public void applyPageItems(DocumentContext flow, boolean onHeader) throws ParseException2 {
    Vector22 saveContentPos = new Vector22(cursorX, cursorY);

    int size = (flow.pageItems != null ? flow.pageItems.size() : 0);

    for (int i = 0; i < size; i++) {
      PageItem bb = (PageItem) flow.pageItems.elementAt(i);

      if (bb != null) {
        boolean doDraw = false;

        switch (bb.type) {
          case 0:
          case 1:
          case 4:
            doDraw = onHeader;
            break;

          case 2:
          case 3:
          case 5:
            doDraw = !onHeader;
            break;
        }

        if (doDraw) {
          bb.emit(flow, pageIndex);
        }
      }
    }

    cursorX = saveContentPos.x;
    flow.writer.currentX = saveContentPos.x;
    cursorY = saveContentPos.y;
    flow.writer.currentY = saveContentPos.y;
  }

  /**
   * Resets the cursor and per-page state for a new page and computes the text area from the page
   * size and margins; a width of 12240 with margins of 1800 and 1800 gives 8640.
   */
  public void startNewPage(DocumentContext flow) {
    DebugLog2.log(3, "<--- New Page (%d) --->\n", pageIndex + 1);
    // Read before any change, because in modes 0 and 1 the columns start below this y.
    double tableBottom = flow.writer.currentY;
    cursorX = getPageLeft();
    cursorY = getHeaderBottom(flow);
    breakY = 0;
    columnsStarted = false;
    int sectionIndex = flow.section.sectionIndex;
    textWidth = pageWidth - (leftMarginFor(sectionIndex) + rightMarginFor(sectionIndex));
    textHeight = pageHeight - (topMarginFor(sectionIndex) + bottomMarginFor(sectionIndex));
    DebugLog2.log(3, "  page size:%dx%d\n", pageWidth, pageHeight);
    DebugLog2.log(3, "  top margin:%d bottom margin:%d\n", topMarginFor(sectionIndex), bottomMarginFor(sectionIndex));
    DebugLog2.log(3, "  right margin:%d left margin:%d\n", rightMarginFor(sectionIndex), leftMarginFor(sectionIndex));
    DebugLog2.log(3, "  page width:%d page height:%d\n", textWidth, textHeight);

    // Modes other than 0, 1 and 2, without a pending page break, change none of these counters.
    if (columnBreakMode != 2 && !flow.pageBreakPending) {
      if (columnBreakMode == 0 || columnBreakMode == 1) {
        if ((tableBottom > cursorY)) {
          cursorY = tableBottom;
        }

        breakY = cursorY;
        columnsStarted = true;
        lineCount = 0;
        spacingAfter = flow.prevMaxDescender;
      }
    } else {
      pendingParagraphs = 0;
      pageBreakCount = 0;
      flow.prevLineGap = 0;
      flow.prevMaxDescender = 0;
      spacingAfter = 0;
    }

    if (numColumns > 1) {
      columnTopY = cursorY;

      if (equalColumns) {
        // For equal columns, a width of 9000 with gap 720 and 3 columns gives (9000 - 1440) / 3 =
        // 2520. If the gaps push it below 0, as a width of 1000 does with -146, an even split of
        // 333 is used instead.
        columnWidth = (textWidth - (columnGap * (numColumns - 1))) / (numColumns);

        if ((columnWidth < 0)) {
          columnWidth = textWidth / numColumns;
        }
      } else {
        columnWidth = columnWidths[0];
        columnGap = columnGaps[0];
      }

      currentColumn = 1;
    }

    lastLineY = breakY;

    // A layout pass fills flow's page size only when it is unset; otherwise this page's size
    // overrides it.
    if (flow.layoutPass) {
      if ((flow.pageHeight <= 0)) {
        flow.pageHeight = pageHeight;
      }

      if ((flow.pageWidth <= 0)) {
        flow.pageWidth = pageWidth;
      }
    } else {
      flow.pageHeight = pageHeight;
      flow.pageWidth = pageWidth;
    }

    if (flow.layoutPass) {
      flow.flushWriter(true);
    }
  }

  /**
   * Does nothing here; breakColumnOrPageNow calls it before choosing the break paragraph.
   */
  public void onPageStart(DocumentContext flow) {
  }

  /**
   * Draws what belongs at the start of a page: the element converter centred on the page, the page
   * border for position 1, then the header-type page items.
   */
  public void drawPageBorders(DocumentContext flow) throws ParseException2 {
    boolean firstPage = (pageIndex == 0);
    int sectionIndex = flow.section.sectionIndex;

    if ((flow.elementConverter != null)) {
      flow.elementConverter.render(pageWidth / 2, pageHeight / 2, pageWidth / 2, pageHeight / 2, 0, flow, flow.elementConverter);
    }

    if (borderPosition == 1) {
      if (((borderType == 3) || (borderType == 0) || (((borderType == 1) && (firstPage))) || (((borderType == 2) && (!firstPage))))) {
        if (borderUnits == 1) {
          flow.writer.drawBorders(borderLeft, borderTop, pageWidth - borderLeft - borderRight, pageHeight - borderTop - borderBottom, borders, -1, -1, -1);
        } else {
          flow.writer.drawBorders(leftMarginFor(sectionIndex) - borderLeft, topMarginFor(sectionIndex) - borderTop, pageWidth - (leftMarginFor(sectionIndex) - borderLeft) - (rightMarginFor(sectionIndex) - borderRight), pageHeight - (topMarginFor(sectionIndex) - borderTop) - (bottomMarginFor(sectionIndex) - borderBottom), borders, -1, -1, -1);
        }
      }
    }

    if (flow.pageItems != null) {
      applyPageItems(flow, true);
    }
  }

  /**
   * Flushes any geometry the writer still holds, gives flow this page's size, and begins the
   * writer's page with its start borders and header items.
   */
  public void printPage(DocumentContext flow) throws ParseException2 {
    boolean pendingGeometry = flow.writer.hasPendingGeometry();
    DebugLog2.log(3, "Printing Page: %d\n", pageIndex + 1);
    isPrinting = true;

    if ((pendingGeometry)) {
      flow.flushWriter(false);
    }

    flow.pageHeight = pageHeight;
    flow.pageWidth = pageWidth;
    flow.writer.beginPage(flow, flow.pageHeight, flow.pageWidth);
    drawPageBorders(flow);
  }

  /**
   * Finishes the page with its boxes kept, then ends the writer's page and increments pageIndex
   * unless pageCounted was cleared. It makes the items queued for the next page current by copying
   * them into a new Vector.
   */
  public void advancePage(DocumentContext flow) throws ParseException2 {
    finishPageLayout(flow, true);
    if (pageCounted) {
      flow.writer.endPage(flow);
      pageIndex++;
    }
    pageCounted = true;

    flow.flushWriter(true);

    isPrinting = false;
    if (flow.nextPageItems != null) {
      flow.pageItems = new Vector<>();

      for (int i = 0; i < flow.nextPageItems.size(); i++) {
        flow.pageItems.add(flow.nextPageItems.elementAt(i));
      }

      flow.nextPageItems = null;
    }
  }

  /**
   * Emits a finished page in order: the page start, the boxes before the text, the text lines, the
   * tables, the trailing boxes, and then the page advance.
   */
  public void flushPage(DocumentContext flow) throws ParseException2 {

    printPage(flow);
    flow.emitBoxes(flow.beforeList);

    flow.dumpLines(flow.flowList, flow.pageHeight, false, true, 0);

    flow.finishTables(flow.rowStack);

    flow.emitBoxes(flow.trailingList);

    advancePage(flow);
  }

  /**
   * The right limit less the block's spacingBefore, kept at least one unit right of the left edge;
   * a left of 5000 and a right of 4900 give 5001, so getLineWidth returns 1.
   */
  public double getRightBoundary(DocumentContext flow) {
    double eL = getLeftEdge(flow);
    double eR = getRightEdge(flow) - flow.blockFormat.spacingBefore;

    if ((eR <= eL)) {
      DebugLog2.logMessage(3, "Warning:  currentRightMargin to avoid collision with left\n");
      eR = 1 + eL;
    }

    return eR;
  }

  /**
   * The top margin plus the side-1 gutter, replaced by the bottom of each header item that applies
   * to this page and needs a break before. The last matching item wins rather than the lowest one,
   * and its bottom is truncated to an int.
   */
  public int getHeaderBottom(DocumentContext flow) {
    int bottom = topMarginFor(flow.section.sectionIndex) + getGutter(1);
    int size = (flow.pageItems != null ? flow.pageItems.size() : 0);

    for (int i = 0; i < size; i++) {
      PageItem bb = (PageItem) flow.pageItems.elementAt(i);
      bottom = (bb == null) ? bottom : (((bb.appliesToPage(pageIndex, flow)) && ((bb.isHeader())) && ((bb.needsBreakBefore(this))) ? (int) bb.getBottom() : bottom));
    }

    return bottom;
  }

  public double getBodyTop(DocumentContext flow) {
    return getTopEdge(flow, false);
  }

  /**
   * Inside a CellLayoutAdapter the indent is returned unchanged. In mode 2, an indent at or below
   * indentAmount becomes indentAmount and a larger one has indentAmount added, so with 360, 200
   * becomes 360 and 500 becomes 860; other modes change nothing.
   */
  public float adjustIndent(float ind) {
    boolean tagOn = false;
    ContentFlow topPfo = null;
    float newInd = ind;

    if (flowContext != null) {
      topPfo = flowContext.currentFlowObject();
    }

    tagOn = (((topPfo != null) && ((topPfo instanceof CellLayoutAdapter)))) ? true : false;

    if (!tagOn) {
      switch (indentMode) {
        case 2:
        {
          boolean belowIndent = (newInd <= indentAmount);
          newInd = belowIndent ? indentAmount : newInd + (float) indentAmount;
          break;
        }
      }
    }

    return newInd;
  }

  /**
   * The left limit of text. In a layout pass it is getTextStartX. Otherwise it is the innermost
   * table's anchor (or an anchored shape's x), an anchored shape's x plus its left inset divided
   * by 635 and half its line width, the column left, or the plain left margin without gutter. A
   * null flow falls through to the column or margin case.
   */
  public double getLeftEdge(DocumentContext flow) {
    FloatingBox currentBox = null;
    int rowStackSize = 0;
    DrawingShape sx = null;
    double newMargin = leftMarginFor(sectionIndex);

    if ((flow != null) && flow.layoutPass) {
      newMargin = getTextStartX(flow, false);
    } else {
      currentBox = (flow != null ? flow.currentBox() : null);

      if (flow != null) {
        if (flow.rowStack != null) {
          rowStackSize = flow.rowStack.size();
        }
      }

      if ((currentBox != null) && (currentBox.anchor != null)) {
        sx = currentBox.getAnchorBox();
      }

      if ((flow != null) && (rowStackSize > 0)) {
        int stackSize = flow.rowStack.size() - 1;
        TableLayout nestedTable = (TableLayout) flow.rowStack.elementAt(stackSize);

        newMargin = nestedTable.anchorX;

        if ((sx != null)) {
          newMargin = sx.position.x;
        }
      } else if ((sx != null)) {
        newMargin = sx.position.x + sx.textLeftInset / 635 + sx.lineStyle.getPixelWidth() / 2;
      } else if (numColumns > 1) {
        newMargin = getColumnLeft();
      }
    }

    return newMargin;
  }

  public double getLineWidth(DocumentContext flow) {
    return getRightBoundary(flow) - getLeftEdge(flow);
  }

  /**
   * The page's right text edge, or the current column's right edge when there are several columns.
   */
  public int getColumnRight(DocumentContext flow) {
    int nRight = pageWidth - rightMarginFor(sectionIndex);

    if (numColumns > 1) {
      nRight = getColumnLeft() + columnWidth;
    }

    return nRight;
  }

  public void setColumnStartX(double newPosition) {
    this.columnStartX = newPosition;
  }

  /**
   * Called once per laid-out line. It counts the line for the block, the page and the columns, and
   * tells the current flow object and the paragraph frame. Lines outside a flow object raise
   * pageBreakCount, which lets breakColumnOrPageNow end the page.
   */
  public void registerLine(DocumentContext flow) {
    ContentFlow layoutObject = flow.currentFlowObject();
    CellAlignment pp = flow.paraProps;
    flow.blockFormat.cellIndex++;

    if ((layoutObject == null)) {
      pageBreakCount++;
    }

    pendingParagraphs++;

    if (numColumns > 0) {
      lineCount++;
    }

    if (flow.blockFormat.isCentered) {
      centeredLineCount++;
    }

    if ((layoutObject != null)) {
      layoutObject.advanceLine();
    }

    if (pp != null && pp.frame != null) {
      pp.frame.onLineBreak(flow);
    }
  }

  /**
   * Walks flowList backwards over the last paragraph and any widow-control paragraphs directly
   * before it, and returns the earliest widow-control paragraph in that stretch, or null. For
   * paragraphs A (no control) followed by B and C (both with control, C last), it returns B. It
   * returns null at once when a flow object is current or the block has counted more than one
   * line.
   */
  public CellAlignment findBreakParagraph(DocumentContext flow) {
    int id = -1;
    int size = flow.flowList.size();
    CellAlignment breakPara = null;

    if ((flow.currentFlowObject() == null) && flow.blockFormat.cellIndex <= 1) {
      TextRun2 bot = (size > 0) ? (TextRun2) flow.flowList.elementAt(size - 1) : null;

      while (size > 0) {
        TextRun2 t = (TextRun2) flow.flowList.elementAt(size - 1);
        CellAlignment pp = t.paragraph;

        // A new paragraph is recognised by a change of paragraphIndex between consecutive runs.
        if (pp.paragraphIndex != id) {
          if ((pp.isWidowControl)) {
            breakPara = pp;
          }

          id = pp.paragraphIndex;
        }

        if ((pp.paragraphIndex != bot.paragraph.paragraphIndex) && !pp.isWidowControl) {
          break;
        }

        size--;
      }
    }

    return breakPara;
  }
}
