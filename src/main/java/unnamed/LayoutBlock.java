/*
 * Lays out and paints one table cell's text runs (fragments) and float drawings through the
 * document context's writer. The three-argument constructor builds a block from a parsed cell
 * inside its TableLayout, filling borders of type -1 and paddings of -1 from the layout's last
 * row. layoutHeight then fixes the cell height once, also updating the shared RowSpan entry in the
 * layout's painters for cells with a frameIndex. paintBlock paints the background, borders and
 * clipped contents while its CellLayoutAdapter sits on the context's columnStack. The
 * above/left/right/below links tie neighbouring blocks together: borders are reconciled across
 * them, and text that passes the column edge is carried into the right neighbour, with layoutFlags
 * bits 1 and 2 marking the giving and receiving cells.
 */
package unnamed;

import java.util.Vector;

/**
 * Lays out and paints the contents of a single table cell.
 */
public class LayoutBlock {
  /**
   * Left edge for the content: fitFragments places fitted runs at position.x plus paddingLeft, and
   * alignStart places the first run at position.x plus its alignment offset.
   */
  public Point position;
  /** Extra space added to the content height. */
  public int spacing;

  /** Cell height in points. */
  public double height;
  /**
   * Left edge used in paintBlock's page-fit test and subtracted from the rightmost run end in
   * measureWidth.
   */
  public Point origin;
  /** Height of content. */
  public double baseHeight;

  public int count;
  /**
   * Neighbouring blocks, null at the table edge; propagateBorders reconciles shared edges with
   * them, and the left/right chain is what splitOverflow, paintClipped and alignStart walk.
   */
  public LayoutBlock above;

  /**
   * Drawings measured for height by layoutHeight when the context's autoFlow is off; elements are
   * cast to Drawing.
   */
  public Vector floats;

  public LayoutBlock left;

  /**
   * Spare height below the content, set by layoutHeight and moved by paintBlock when the row
   * height is applied; applyColumns passes it as the first-line offset. fitFragments overwrites it
   * with the alignment offset of the last run it repositions.
   */
  public double offset;

  /**
   * Top-anchored float drawings (DrawingRef) painted by paintFrames; with autoFlow on,
   * layoutHeight measures these and bottomItems instead of floats.
   */
  public Vector topItems;

  public LayoutBlock right;

  public Vector bottomItems;

  public LayoutBlock below;

  /** A value of -1 means unset. */
  public double paddingLeft = -1;
  public double paddingRight = -1;
  public double paddingTop = -1;
  public double paddingBottom = -1;
  public int leadingIndent = -1;
  public int trailingIndent = -1;

  /**
   * Behaviour bits: 0x8 runs fitFragments in paintContents, 0x20 adds numeric rounding there, and
   * 64 lets an empty cell be merged by alignStart; a value of exactly 2 marks the table as wrapped
   * in the constructor.
   */
  public int flags = 0x1;
  /**
   * Bit 4 makes paintContents pad the first run via justifyText.
   */
  public int decorations = 0;

  /**
   * Overflow marks: 1 on a cell whose text was cut at the column edge or that ends an alignStart
   * merge, 2 on a cell that received a continuation run from its left neighbour, 4 on cells passed
   * over by alignStart, and 8 makes paintClipped take its clip width from countLines.
   */
  public int layoutFlags = 0;
  /**
   * Six edges; propagateBorders pairs index 0 with the upper cell's index 2 and index 1 with the
   * left cell's index 3, so 0 is the top, 1 the left, 2 the bottom and 3 the right edge.
   */
  public BorderSegment[] borders = new BorderSegment[6];
  /**
   * Set while printing once contents have been painted; layoutHeight then returns the stored
   * height, and in split mode paintContents skips columns and justification so a repeat paint does
   * not apply them twice.
   */
  public boolean laidOut = false;

  // Measured block width.
  private double measuredWidth = 0;
  /**
   * Set by paintBlock when this block plus its right neighbour passes the column edge;
   * paintContents then runs splitOverflow, which clears it.
   */
  private boolean needsSplit = false;
  /**
   * True until layoutHeight has computed once; copied from the source cell, so an already measured
   * cell keeps its height.
   */
  private boolean heightPending = true;
  /** The sheet converters' cell style flags, set when bit 4 (an indented cell) is on. */
  public int styleFlags;
  /** A sheet cell's fill: its pattern (foreground) and background colours, -1 when the cell has none. */
  public int startOffset = -1;
  public int endOffset = -1;
  /** The shading pattern of a Word cell, and whether its width was made up because the file gave none. */
  public int sequence;
  public boolean autoSize;
  /**
   * Index into the layout's painters (RowSpan entries) shared by the rows of a span, or -1 for
   * none. frameType selects the role: types 1 and 2 drop the bottom border, types 2 and 3 drop the
   * top border, and layoutHeight and paintBlock treat each type differently.
   */
  public int frameIndex;
  public int frameType;
  /**
   * The source cell's height, read before any layout; in autoFit it is the fallback height when
   * content exceeds the row, and it takes the row height while still zero.
   */
  public double savedHeight;
  /**
   * Width before the split-mode clamp in the constructor.
   */
  public double originalWidth;
  public double width;
  public boolean splittable;
  public int columnCount;
  /**
   * Copied from the layout's floating flag: it enables measureWidth, stops paintFrames from
   * painting top floats, and is passed to each border's computeThickness.
   */
  private boolean fixedWidth;
  /**
   * TextRun2 runs in line order; layoutHeight treats element 0 as the first line and the last
   * element as the last line. The three-argument constructor starts it empty.
   */
  public Vector fragments;
  public TableLayout layoutContext;
  public int extraIndent;

  /**
   * Creates all six border segments and leaves fragments null, so empty() and isBlank() report
   * true until runs are set.
   */
  public LayoutBlock() {
    for (int j = 0; j < 6; ++j) {
      borders[j] = new BorderSegment();
    }
    frameIndex = -1;
    frameType = 0;
  }

  /**
   * Builds the block to lay out from a parsed cell (contents) inside currentBlock. In split mode
   * it also narrows contents.width to the section text width, so the source cell is changed;
   * originalWidth is read first and keeps the unclamped value, e.g. width 600 against text width
   * 500 gives width 500 and originalWidth 600.
   */
  public LayoutBlock(DocumentContext ctx, LayoutBlock contents, TableLayout currentBlock) {
    heightPending = contents.heightPending;
    savedHeight = contents.height;
    originalWidth = contents.width;
    if (currentBlock.splitMode != 0) {
      if (contents.width > ctx.section.textWidth) {
        contents.width = ctx.section.textWidth;
      }
    }
    width = contents.width;
    splittable = contents.splittable;
    columnCount = contents.columnCount;
    frameIndex = contents.frameIndex;
    // Must be set before the border loop, which passes it to computeThickness.
    fixedWidth = currentBlock.floating;
    frameType = contents.frameType;
    fragments = new Vector();
    for (int i = 0; i < contents.borders.length; ++i) {
      borders[i] = contents.borders[i].copy();
    }

    layoutContext = currentBlock;

    for (int j = 0; j < 6; ++j) {
      BorderSegment b = borders[j];
      // type -1 takes the border of the table's row
      if (borders[j].type == -1) {
        borders[j] = new BorderSegment(currentBlock.lastRow.borders[j]);
        b = borders[j];
      }
      if (b != null) {
        b.computeThickness(fixedWidth);
      }
    }

    // unset paddings fall back to the row's paddings
    paddingTop = contents.paddingTop;
    if (paddingTop == -1) {
      paddingTop = currentBlock.lastRow.paddingTop;
    }

    paddingLeft = contents.paddingLeft;
    if (paddingLeft == -1) {
      paddingLeft = currentBlock.lastRow.paddingLeft;
    }

    paddingBottom = contents.paddingBottom;
    if (paddingBottom == -1) {
      paddingBottom = currentBlock.lastRow.paddingBottom;
    }

    paddingRight = contents.paddingRight;
    if (paddingRight == -1) {
      paddingRight = currentBlock.lastRow.paddingRight;
    }

    leadingIndent = contents.leadingIndent;
    trailingIndent = contents.trailingIndent;
    extraIndent = contents.extraIndent;

    // Runs after border inheritance, so a spanned cell loses these edges even if the row supplies
    // them: types 1 and 2 clear the bottom edge (2), types 2 and 3 clear the top edge (0).
    if (frameType == 1 || frameType == 2) {
      borders[2].type = 0;
    }

    if (frameType == 2 || frameType == 3) {
      borders[0].type = 0;
    }

    flags = contents.flags;
    decorations = contents.decorations;

    // An exact value test, not a bit test: flags equal to 2 marks the whole table as wrapped,
    // which makes paintBlock fill cell backgrounds.
    if (flags == 2) {
      currentBlock.wrapped = true;
    }
  }

  /**
   * Fits each run into the inner width w, on a non-suppressed writer only (inPaintPass carries the
   * suppressed flag from paintContents). With flag bit 0x20 numbers are first rounded by clipText;
   * a run still at least w wide becomes a row of '#'. A run that gets new text is placed at the
   * content left plus its alignment offset, and offset ends as the last such run's alignment
   * offset.
   */
  private void fitFragments(boolean inPaintPass) throws ParseException2 {
    String clip;
    double w = getEffectiveWidth() - (paddingLeft + paddingRight);

    if (inPaintPass == false) {
      int fcount = fragments != null ? fragments.size() : 0;

      for (int i = 0; i < fcount; ++i) {
        TextRun2 Text = (TextRun2) fragments.elementAt(i);
        clip = "";
        if ((flags & 0x20) > 0) // Bit 5 enables numeric clipping
        {
          clip = clipText(Text, w);
          Text.text = clip;
          Text.fixedWidth = Text.style.measureText(clip, true);
        }

        // If the text has leading or trailing blanks, its trimmed length replaces the fit count.
        // Either count is capped by how many '#' fit: w 50 and a '#' 6 wide give floor(8.33).
        if (Text.fixedWidth >= w) {
          // text does not fit: replace it by as many '#' as fit
          int tw = 0;
          int c = 0;

          for (int charIndex = 0; charIndex < Text.text.length(); ++charIndex) {
            char ch = Text.text.charAt(charIndex);
            tw += Text.style.charAdvance(ch);
            if (tw > w) {
              break;
            }
            ++c;
          }
          if (Text.text.length() > Text.text.trim().length()) {
            c = Text.text.trim().length();
          }
          int maxHash = (int) Math.floor(w / Text.style.measureText("#", false));

          if (c > maxHash) {
            c = maxHash;
          }
          String hash = "";
          for (int ii = 0; ii < c; ++ii) {
            hash += "#";
          }
          clip = hash;
        }

        // clip stays empty when bit 0x20 is off and the run fits, or when no '#' fits because w is
        // narrower than one '#'; the run is then left as it is.
        if (clip.length() > 0) {
          Text.text = clip;
          Text.position.x = position.x + paddingLeft;
          Text.fixedWidth = Text.style.measureText(clip, true);
          // Repositioning starts from the content left edge, so earlier x shifts such as
          // alignStart's are replaced.
          offset = alignOffset(Text, w);
          Text.position.x += offset;
        }
      }
    }
  }

  // Resolve text, either by truncation or scaling
  private String clipText(TextRun2 Text, double maxWidth) throws ParseException2 {
    double newValue = 0;
    int cwidth = 0;
    int counter = 0;
    int delim = Text.text.indexOf('.');

    if (Text.fixedWidth >= maxWidth) {
      int length = Text.text.length();
      if (length == 0) {
        return Text.text;
      }

      // find how many characters fit into the available width
      for (counter = 0; counter < length; ++counter) {
        char ch = Text.text.charAt(counter);
        cwidth += Text.style.charAdvance(ch);
        if (cwidth > maxWidth) {
          break;
        }
      }
      // For "123.456" with five characters fitting, counter is 5 and delim is 3, so one decimal
      // place is kept.
      newValue = MathUtil.roundToPlaces(Double.valueOf(Text.text), counter - delim - 1);
    }else {
      counter = 0;
    }

    // Text comes back unchanged when no rounding happened or the rounded value is 0, or when even
    // the digits before the '.' do not fit: "123.456" with two characters fitting has counter 2 <=
    // delim - 1 = 2.
    if (newValue == 0 || counter <= delim - 1) {
      return Text.text;
    }
      
    return Double.toString(newValue);
  }

  /**
   * Cuts each run at the section's column right edge on a non-suppressed pass and moves the
   * remainder into the right neighbour as a new TextRun2 built from the run and its position,
   * marking this cell with bit 1 and the receiver with bit 2.
   */
  private void splitOverflow(DocumentContext ctx, boolean inPaintPass) throws ParseException2  {
    if (inPaintPass == false) {
      int fcount = fragments != null ? fragments.size() : 0;
      LayoutBlock active = this;

      // active carries over between runs, so each successive run's continuation goes one cell
      // further right.
      for (int i = 0; i < fcount; ++i) {
        TextRun2 Text = (TextRun2) fragments.elementAt(i);
        int length = Text.text.length();
        // An empty run ends the whole loop, not just this run, so later runs are not examined.
        if (length == 0) {
          break;
        }
        double limit = ctx.section.getColumnRight(ctx);
        double pos = Text.position.x;
        int charIndex = 0;

        for (; charIndex < length; ++charIndex) {
          char ch = Text.text.charAt(charIndex);
          pos += Text.style.charAdvance(ch);

          if (pos > limit) // Text is clipped to limit
          {
            break;
          }
        }
        // The visible part stays here and the rest becomes the continuation in the right
        // neighbour; at the last cell of the row there is no neighbour and the rest is dropped.
        if (charIndex < length) {
          String overflow = Text.text.substring(charIndex);
          Text.text = Text.text.substring(0, charIndex);
          active.layoutFlags |= 1;
          if (active.right != null) {
            active = active.right;
            active.layoutFlags |= 2;
            TextRun2 extendedFrag = new TextRun2(Text, Text.position, overflow, true);
            // An empty neighbour gets the continuation as its only run; otherwise it goes first,
            // ahead of the neighbour's own text.
            if (active.empty()) {
              active.fragments.add(extendedFrag);
            }else {
              active.fragments.insertElementAt(extendedFrag, 0);
            }
          }
        }else {
          // Even a run that fits marks this cell and hands the neighbour an empty continuation
          // run, so bits 1 and 2 are set just as for a cut run.
          active.layoutFlags |= 1;
          if (active.right != null) {
            active = active.right;
            active.layoutFlags |= 2;
            TextRun2 extendedFrag = new TextRun2(Text, Text.position, "", true);
            if (active.empty()) {
              active.fragments.add(extendedFrag);
            }else {
              active.fragments.insertElementAt(extendedFrag, 0);
            }
          }
        }
      }
      // Cleared only on the non-suppressed pass, so a suppressed pass leaves the split for the
      // next real paint.
      needsSplit = false;
    }
  }

  /**
   * Paints the content of a split cell clipped to the combined width of the
   * segments to the left of this one.
   */
  private boolean paintClipped(TableLayout tbHost, DocumentContext pdfDoc, double y, double h) throws ParseException2 {
    double width = this.width;
    LayoutBlock active = this;
    LayoutBlock source = null;

    // Walks left until a cell carrying bit 2 is reached (its width included) or the row starts,
    // summing widths into the clip; source ends as the leftmost visited cell that has lines. E.g.
    // this cell 40 wide whose left neighbour, 30 wide, has bit 2 gives a clip 70 wide starting at
    // that neighbour's x.
    while ((active.layoutFlags & 2) == 0) {
      if (active.countLines(pdfDoc) > 0) {
        source = active;
      }
      if (active.left == null) {
        break;
      }
      active = active.left;
      width += active.width;
    }

    double ax = active.position.x;
    double awidth = width;
    // Content is painted from source; without one, the cell where the walk stopped paints its own
    // runs.
    if (source != null) {
      active = source;
    }
    // Bit 8 swaps the summed width for the value countLines returns for the painting cell.
    if ((layoutFlags & 8) != 0) {
      awidth = active.countLines(pdfDoc);
    }

    pdfDoc.writer.clipSave();
    pdfDoc.writer.clipRect(ax, y, awidth, h);
    pdfDoc.section.updateLineNumber(pdfDoc, active.fragments);
    // Passing needsSplit on makes the painting cell's paintContents run splitOverflow.
    if (needsSplit) {
      active.needsSplit = true;
    }
    active.paintContents(tbHost, pdfDoc);
    pdfDoc.writer.clipRestore();
    if (pdfDoc.section.isPrinting) {
      active.laidOut = true;
    }

    // Always true, which makes paintBlock skip its own clip-and-paint step.
    return true;
  }

  /**
   * Merges a neighbour's edge b with this block's edge at index and returns what the neighbour
   * should keep. Only types above 0 are merged; colour indexes 0 and 16777215 leave both sides as
   * they are. A missing own edge takes b. Otherwise, if b's colour index is at least this one's
   * and its type at most this one's, the neighbour takes this edge, else this block takes b: own
   * colour 5 type 2 against b colour 7 type 1 gives the neighbour colour 5 type 2.
   */
  private BorderSegment resolveBorder(int index, BorderSegment b) {
    if (b.type > 0) {
      BorderSegment bp = b.copy();
      if (borders[index] != null) {
        if (b.colorIndex != 0 && b.colorIndex != 16777215) {
          if (b.colorIndex >= borders[index].colorIndex && b.type <= borders[index].type) {
            bp = borders[index].copy();
          }else {
            borders[index] = b.copy();
          }
        }
      }else {
        borders[index] = b.copy();
      }

      b = bp;
    }

    return b;
  }

  /**
   * Resolves the borders shared with adjoining cells.
   */
  private void propagateBorders() {
    if (above != null && above.borders[2] != null) {
      above.borders[2] = resolveBorder(0, above.borders[2]);
    }

    if (left != null && left.borders[3] != null) {
      left.borders[3] = resolveBorder(1, left.borders[3]);
    }

    // Only spanned cells of frame types 1 and 2 push their bottom and right edges; such a cell
    // also adopts the bottom edge of the cell below, sharing that segment object rather than a
    // copy.
    if (frameIndex != -1 && (frameType == 1 || frameType == 2)) {
      if (below != null) {
        if (below.borders[0] != null) {
          below.borders[0] = resolveBorder(2, below.borders[0]);
        }
        if (below.borders[2] != null) {
          borders[2] = below.borders[2];
        }
      }
      if (right != null && right.borders[1] != null) {
        right.borders[1] = resolveBorder(3, right.borders[1]);
      }
    }
  }

  /**
   * Tallest source height among DrawingRef elements; 0 for a null or empty vector.
   */
  private double maxFloatHeight(Vector Floats) {
    double h = 0;
    int fcount = Floats != null ? Floats.size() : 0;

    for (int i = 0; i < fcount; ++i) {
      h = Math.max(h, ((DrawingRef) Floats.elementAt(i)).source.height());
    }

    return h;
  }

  /**
   * Blank means no top or bottom floats and no run with text or a shape; a null fragments vector
   * counts as blank.
   */
  public boolean isBlank() {
    if (topItems != null && topItems.size() > 0) {
      return false;
    }
    if (bottomItems != null && bottomItems.size() > 0) {
      return false;
    }
    if (fragments != null) {
      int fcount = fragments.size();
      if (fcount == 0) {
        return true;
      }
      for (int i = 0; i < fcount; ++i) {
        TextRun2 Text = (TextRun2) fragments.elementAt(i);
        if (Text.text != null && Text.text.length() > 0) {
          return false;
        }
        if (Text.shape != null) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Computes the cell height once; later calls return the stored height.
   */
  public double layoutHeight(TableLayout currentPainter, ParagraphLayout aRow, DocumentContext pdfDoc) {
    // fragments is read before the cached-result check, so it must be non-null on every call.
    int fragCount = fragments.size();
    double h;

    // Later calls, or calls after painting, return the stored height.
    if (laidOut || !heightPending) {
      return height;
    }
    heightPending = false;
    // A negative row height is used as its magnitude; its sign later decides whether the row's
    // leftMargin is taken from offset or added to height.
    h = aRow.height;
    if (h < 0) {
      h = Math.abs(h);
    }

    // A cell with no runs or floats outside autoFit gets the row height as its result and as
    // offset, and the height field is left unchanged.
    if (fragCount == 0 && floats == null && layoutContext.autoFit == false) {
      offset = h;
      return h;
    }
    // top of the cell content
    double max = aRow.position.y + paddingTop;
    double first = fragCount > 0 ? ((TextRun2) fragments.elementAt(0)).position.y : max;
    double last = fragCount > 0 ? ((TextRun2) fragments.elementAt(fragCount - 1)).position.y : max;

    // Height runs from the content top to the last line's baseline. E.g. row y 100 and paddingTop
    // 4 give max 104; runs at y 114 and 140 give firstOffset 10 and height 36, and with footroom 5
    // and spacing 2 the height becomes 43.
    double firstOffset = first - max;
    this.height = last - max;
    baseHeight = height;

    float headroom = 0;
    float footroom = 0;

    // ascent of the first line, and what lies below the last one's baseline: its descender and line gap
    for (int i = 0; i < fragCount; ++i) {
      TextRun2 Text = (TextRun2) fragments.elementAt(i);
      if (Text.position.y == first && Text.style != null) {
        headroom = Math.max(headroom, Text.style.ascent);
      }
      footroom = Text.position.y == last && Text.style != null ? Math.max(footroom, Text.style.leading + Text.style.descent)
          : footroom;
    }

    height = height + footroom;
    this.baseHeight += footroom;

    this.height = height + spacing;
    baseHeight = baseHeight + spacing;

    // Content top to first baseline, used only for type-1 spans outside autoFit.
    double topOffset = headroom + firstOffset + spacing;

    double floatHeight;
    // The tallest float raises the height: plain floats when autoFlow is off, the DrawingRef top
    // and bottom items when it is on.
    if (!pdfDoc.autoFlow) {
      floatHeight = 0;
      int fcount = floats != null ? floats.size() : 0;

      for (int i = 0; i < fcount; ++i) {
        floatHeight = Math.max(floatHeight, ((Drawing) floats.elementAt(i)).height());
      }
    }else {
      floatHeight = Math.max(maxFloatHeight(bottomItems), maxFloatHeight(topItems));
    }

    if (floatHeight > height) {
      height = floatHeight;
    }

    // A positive row height is a floor; e.g. content 43 in a row of 60 gives 60 and offset 17
    // before margins.
    if (h > 0 && height < h) {
      height = h;
    }

    offset = height - baseHeight;
    if (aRow.height < 0) {
      offset -= aRow.leftMargin;
    }

    // rightMargin is always added; leftMargin is added too unless the row height was negative,
    // when it was taken from offset instead.
    height += aRow.rightMargin;
   
    if (aRow.height >= 0) {
      height += aRow.leftMargin;
   
    }

    // In autoFit the row decides: the row height when the row is fixed or the content fits,
    // otherwise savedHeight; offset is then the gap left after content, bottom margin and bottom
    // padding.
    if (this.layoutContext.autoFit) {
      if (this.savedHeight == 0) {
        this.savedHeight = aRow.height;
      }
      if (aRow.fixedWidth || (height <= aRow.height)) {
        height = aRow.height;
      }else {
        height = savedHeight;
      }
      
      offset = height - baseHeight - aRow.rightMargin - paddingBottom;

      // Span entries accumulate over the rows: type 3 adds this height and moves offset and
      // startY, type 2 adds its height and reports 0 for itself, and other types set the span
      // height and derive its offset from startY.
      if (frameIndex != -1) {
        if (frameType == 3)
        {
          height -= 1;

          currentPainter.painters[frameIndex].height += height;
          currentPainter.painters[frameIndex].offset = currentPainter.painters[frameIndex].height
              + currentPainter.painters[frameIndex].offset - currentPainter.painters[frameIndex].startY;
          currentPainter.painters[frameIndex].startY = currentPainter.painters[frameIndex].height;
        }else if (frameType == 2) {
          currentPainter.painters[frameIndex].height += height;
          // The field height keeps its value; only the returned height is zero.
          return 0;
        }else {
          currentPainter.painters[frameIndex].height = height;
          currentPainter.painters[frameIndex].offset = currentPainter.painters[frameIndex].startY - baseHeight
              - paddingBottom - aRow.rightMargin;
        }

      }
      h = height;
    }else {
      // Outside autoFit, type 1 stores its content height without the bottom margin in the span
      // and keeps only the margins and first-line height for itself; type 2 takes no height; type
      // 3 takes the span height less this row's distance below the span's offsetY, plus the bottom
      // margin.
      if (frameIndex != -1 && frameType == 1)
      {
        currentPainter.painters[frameIndex].height = height- aRow.rightMargin;

        height = aRow.leftMargin + topOffset + aRow.rightMargin;
      }
      if (frameType == 2)
      {
        height = 0;
      }
      if (frameType == 3)
      {
        height = currentPainter.painters[frameIndex].height;
        height -= aRow.position.y - currentPainter.painters[frameIndex].offsetY;
        height += aRow.rightMargin;
      }
      h = height;
    }

    return h;
  }

  /** Replaces the border at the given index by a copy of the given one. */
  public void setBorder(int borderFlags, BorderSegment b) {
    borders[borderFlags] = b.copy();
  }

  /**
   * Paints the top-aligned float drawings and hands them to the layout context.
   */
  public void paintFrames(DocumentContext pdfDoc, TableLayout tbHost) throws ParseException2  {
    if (topItems != null)
    {
      // Top floats are always registered with the context via addFloats, but painted only when not
      // measuring and the block is not fixedWidth.
      if (!pdfDoc.measureOnly && !fixedWidth) {
        tbHost.paintFloats(topItems, pdfDoc);
      }
      pdfDoc.addFloats(topItems);
    }
  }

  /**
   * The early return comes before the adapter is pushed, so columnStack stays balanced.
   */
  public void paintBlock(DocumentContext pdfDoc, TableLayout parentLayout, ParagraphLayout aRow, Point anchor) throws ParseException2  {
    boolean dryRun = pdfDoc.writer.isSuppressed();
    // Only in split mode while printing; a layout startRow of 1 disables both checks.
    if (parentLayout.splitMode != 0 && pdfDoc.section.isPrinting) {
      double pageWidth = pdfDoc.section.getColumnRight(pdfDoc);
      // a block that does not fit on this page is not painted here
      if ((origin.x + getEffectiveWidth()) > pageWidth && parentLayout.startRow != 1) {
        return;
      }
      // Marked for splitting when this block fits but not with its right neighbour added, and it
      // has layoutFlags set without bit 1; paintContents then hands the overflow on.
      double width = right != null ? right.getEffectiveWidth() : 0;
      if ((origin.x + getEffectiveWidth()) + width > pageWidth && parentLayout.startRow != 1) {
        if (this.layoutFlags != 0 && (layoutFlags & 1) == 0) // needs clipping later
        {
          needsSplit = true;
        }
      }
    }

    double padTop, padLeft, padRight, padBottom;
    CellLayoutAdapter adapter = new CellLayoutAdapter(parentLayout, this);

    pdfDoc.columnStack.addElement(adapter);
    // The row's topPadding becomes the block height and offset moves by the same amount: height
    // 30, offset 5 and topPadding 40 give height 40 and offset 15.
    offset += aRow.topPadding - height;
    height = aRow.topPadding;

    // Runs are moved once to match the row's top margin, then paddingTop is updated so a repeat
    // paint sees no difference; e.g. paddingTop 2 against leftMargin 5 moves every run down 3.
    if (this.paddingTop != aRow.leftMargin && !laidOut) {
      shift(0, aRow.leftMargin - this.paddingTop);
      this.paddingTop = aRow.leftMargin;
    }

    // Records the row's y on the span, which the type-1 branch below reads as rowY.
    if (frameType == 3) {
      parentLayout.painters[frameIndex].rowY = aRow.position.y;
    }

    padTop = paddingTop;
    padBottom = paddingBottom;
    padLeft = paddingLeft;
    padRight = paddingRight;
    double newPadTop = aRow.topPadding;

    if (frameType == 1 && !dryRun) {
      // take the paddings from the first and last rows of the span
      RowSpan frame = parentLayout.painters[frameIndex];
      if (frame.firstRow > 0 && frame.lastRow > 0) {
        ParagraphLayout aRowStart = null;
        ParagraphLayout aRowEnd = null;

        // Finds the row whose rowIndex is the span's firstRow and takes the row lastRow - firstRow
        // positions later as the end; the last match wins, and with no match both rows are taken
        // by position firstRow - 1 and lastRow - 1.
        for (int row = 0; row < parentLayout.rows.size(); ++row) {
          if (((ParagraphLayout) parentLayout.rows.elementAt(row)).rowIndex == frame.firstRow) {
            aRowStart = (ParagraphLayout) parentLayout.rows.elementAt(row);
            int delta = frame.lastRow - frame.firstRow;
            aRowEnd = (ParagraphLayout) parentLayout.rows.elementAt(delta + row);
          }
        }
        if (aRowStart == null) {
          aRowStart = (ParagraphLayout) parentLayout.rows.elementAt(frame.firstRow - 1);
          aRowEnd = (ParagraphLayout) parentLayout.rows.elementAt(frame.lastRow - 1);
        }

        padTop = aRowStart.leftMargin;
        padBottom = aRowEnd.rightMargin;
        // The painted height is the larger of the span's extent to the end row and its content
        // height plus bottom padding.
        newPadTop = Math.max(frame.rowY + aRowEnd.topPadding - frame.offsetY, frame.height + padBottom);
        if (layoutContext.autoFit == false) {
          frame.offset = frame.rowY + aRowEnd.topPadding - frame.offsetY - (frame.height + padBottom);
        }
      }
    }

    // Outside wrapped rows and autoFit this replaces whatever paddings were chosen above; a
    // 2-point top border gives padTop 1.
    if (aRow.wrapped == false && layoutContext.autoFit == false) {
      // paddings are half of the border thicknesses
      padTop = borders[0].thickness / 2d;
      padLeft = borders[1].thickness / 2d;
      padBottom = borders[2].thickness / 2d;
      padRight = borders[3].thickness / 2d;
    }

    // margins receives the row-height box at anchor that margins.paint draws borders around; a
    // type-1 span in autoFit uses the span's startY as height instead.
    aRow.margins.height = aRow.topPadding;
    aRow.margins.blockWidth = getEffectiveWidth();
    aRow.margins.x = anchor.x;
    aRow.margins.y = anchor.y;

    if (layoutContext.autoFit && frameType == 1 && !dryRun) {
      RowSpan frame = parentLayout.painters[frameIndex];
      aRow.margins.height = frame.startY;
    }

    double x = getEffectiveWidth() - padLeft - padRight;

    if (dryRun == false) {
      // Fill cell background before painting; otherwise text may be obscured
      if (parentLayout.wrapped && !empty()) {
        pdfDoc.writer.gsave();
        pdfDoc.writer.setRgbColor(16777215);
        pdfDoc.writer.fillRect(anchor.x + padLeft, anchor.y + padTop, x,
            (newPadTop - padTop - padBottom));
        pdfDoc.writer.grestore();
      }

      // In autoFit, span types 2 and 3 draw no borders; the rest reconcile shared edges with
      // neighbours before drawing.
      if (layoutContext.autoFit) {
        if (frameType != 2 && frameType != 3) {
          propagateBorders();

          aRow.margins.paint(pdfDoc, 0, 0, this);
        }
      }
      else {
        aRow.margins.paint(pdfDoc, 0, 0, this);
      }
    }

    double xExtent = anchor.x + padLeft;
    double yExtent = anchor.y + padTop;
    double oldHeight = newPadTop - padTop - padBottom;
    boolean shouldClip = true;
    boolean clipped = false;

    // A cell with layoutFlags takes the clipped path when it overflowed (bit 1) or needs a split;
    // otherwise, if it has lines, it paints nothing here and is not marked laidOut.
    if (layoutFlags != 0) {
      if ((layoutFlags & 1) > 0 || needsSplit) {
        clipped = paintClipped(parentLayout, pdfDoc, yExtent, oldHeight);
        needsSplit = false;
      }else if (countLines(pdfDoc) > 0)
      {
        shouldClip = false;
      }
    }

    // clip painting left/right widths and top-to-bottom
    pdfDoc.writer.clipSave();
    if (shouldClip && clipped == false) {
      pdfDoc.writer.clipRect(xExtent, yExtent, x, oldHeight);
      pdfDoc.section.updateLineNumber(pdfDoc, fragments);
      paintContents(parentLayout, pdfDoc);
    }
    pdfDoc.writer.clipRestore();
    if (pdfDoc.section.isPrinting) {
      if (shouldClip == true) {
        laidOut = true;
      }
    }
    pdfDoc.columnStack.removeElementAt(pdfDoc.columnStack.size() - 1);
  }

  /**
   * Applies layout steps in order before painting runs: columns and justification only when the
   * writer is not suppressed and the block is not already laid out in split mode, then '#' or
   * numeric fitting for flag 0x8 and overflow splitting when needsSplit, the last two skipping
   * their work on a suppressed writer.
   */
  public void paintContents(TableLayout baseLayout, DocumentContext pdfDoc) throws ParseException2 {
    boolean dryRun = pdfDoc.writer.isSuppressed();

    if (dryRun == false) {
      if (columnCount > 0) {
        if (!(baseLayout.splitMode != 0 && laidOut)) {
          applyColumns(pdfDoc);
        }
      }

      if (!(baseLayout.splitMode != 0 && laidOut) && ((decorations & 4) > 0)) {
        justifyText(pdfDoc);
      }
    }

    if (pdfDoc != null) {
      if ((flags & 8) > 0) {
        fitFragments(dryRun);
      }
      if (needsSplit) {
        splitOverflow(pdfDoc, dryRun);
      }
      pdfDoc.paintRuns(fragments);
    }
  }

  /**
   * Moves every run by x and y; fragments must not be null.
   */
  public void shift(double x, double y) {
    for (int i = 0; i < fragments.size(); ++i) {
      TextRun2 Text = (TextRun2) fragments.elementAt(i);
      Text.position.x += x;
      Text.position.y += y;
    }
  }

  public boolean empty() {
    return fragments == null || fragments.size() <= 0;
  }

  /**
   * Hands the runs to the section's offsetLines with this block's offset as the first-line offset,
   * or the span's offset for a type-1 cell.
   */
  void applyColumns(DocumentContext pdfDoc) {
    double firstLineOffset = 0;

    if (columnCount > 0) {
      firstLineOffset = offset;
      if (frameType == 1) {
        firstLineOffset = layoutContext.painters[frameIndex].offset;
      }
    }

    pdfDoc.section.offsetLines(fragments, columnCount, 0, firstLineOffset);
  }

  /**
   * Pads the first run with spaces so it fills the inner width; it returns early when countLines
   * plus paddings exceed width, when there are no runs, or when the first run's text is empty.
   * E.g. width 100, paddings 5 each, a run 60 wide and a space 5 wide give round(30 / 5 - 1) = 5
   * spaces.
   */
  void justifyText(DocumentContext pdfDoc) throws ParseException2  {
    double contentWidth = countLines(pdfDoc) + paddingLeft + paddingRight;
    int spaces = 0;
    int emptyWidth = 0;

    if (contentWidth > width) {
      return;
    }
    if (fragments == null || fragments.isEmpty()) {
      return;
    }
    TextRun2 span = (TextRun2) fragments.elementAt(0);
    StringBuffer sb = new StringBuffer(span.text);
    int insertIndex = 0;

    if (sb.length() <= 0) {
      return;
    }
    double sum = span.fixedWidth;
    // The space advance is cut to an int; a zero advance leaves spaces at 0 and the run unchanged.
    emptyWidth = (int) span.style.charAdvance(' ');
    if (emptyWidth != 0) {
      spaces = Math.max(0, MathUtil.roundToInt((width - paddingLeft - paddingRight - sum) / emptyWidth - 1));
    }

    // spaces go before the first digit, or after the first character if there is none
    int firstElipsis = span.text.length();

    // Scans digits 0 to 9 for the earliest index; e.g. "ab12" gives index 2, so "ab" stays in
    // front of the padding.
    for (int dc = 0; dc < 10; ++dc) {
      int delim = span.text.indexOf(Character.forDigit(dc, 10));
      if (delim >= 0 && firstElipsis > delim) {
        firstElipsis = delim;
      }
    }
    if (firstElipsis == span.text.length()) {
      firstElipsis = 1;
    }
    insertIndex = firstElipsis;

    for (int mi = 0; mi < spaces; ++mi) {
      sb.insert(insertIndex, ' ');
    }
    span.text = sb.toString();
    span.fixedWidth += spaces * emptyWidth;
  }

  /**
   * Returns what the section's sumLineWidth gives for the runs measured from the first run's
   * baseline, or 0 with no runs; fragments must not be null.
   */
  public int countLines(DocumentContext pdfDoc) {
    int nlines = 0;
        
    if (fragments.size() > 0) {
      TextRun2 span = (TextRun2) fragments.elementAt(0);

      nlines = pdfDoc.section.sumLineWidth(fragments, span.position.y);
    }

    return nlines;
  }

  /**
   * Aligns the first run across this cell plus any following empty right neighbours with flag 64.
   * Each merged boundary loses its right and left borders, passed cells get bit 4 and the last
   * cell reached bit 1. E.g. widths 50 and 30 give 80, and a centred run 20 wide lands 30 past
   * position.x. fragments must hold at least one run when the writer is not suppressed.
   */
  public void alignStart(DocumentContext pdfDoc) {
    double length = width;

    if (pdfDoc.writer.isSuppressed() == false) {
      if (fragments == null) {
        return;
      }
      LayoutBlock path = this;
      while (path.right != null && path.right.empty() && (path.right.flags & 64) > 0) {
        // disable inner borders between collapsing columns
        BorderSegment resetBorder = new BorderSegment();
        resetBorder.type = 0;
        if (path.borders[3] != null) {
          path.setBorder(3, resetBorder);
        }
        if (path.right.borders[1] != null) {
          path.right.setBorder(1, resetBorder);
        }
        length += path.right.width;
        path.layoutFlags |= 4;
        path = path.right;
      }
      path.layoutFlags |= 1;
      TextRun2 key = (TextRun2) fragments.elementAt(0);
      double result = alignOffset(key, length);

      key.position.x = result + position.x;
    }
  }

  /**
   * For fixedWidth splittable blocks not yet measured, stores the rightmost run end minus
   * origin.x; runs ending at 120 and 150 with origin 100 give 50. A result of 0 leaves it
   * unmeasured, so a later call tries again.
   */
  public void measureWidth() {
    if (fixedWidth && splittable && measuredWidth == 0d) {
      double w = 0;
      for (int i = 0; i < fragments.size(); ++i) {
        TextRun2 span = (TextRun2) fragments.elementAt(i);
        w = Math.max(w, span.position.x + span.getWidth());
      }
      measuredWidth = w - origin.x;
    }
  }

  public double getMeasuredWidth() {
    return measuredWidth;
  }

  /**
   * The measured width counts only for fixedWidth blocks that have one; otherwise the declared
   * width.
   */
  public double getEffectiveWidth() {
    return fixedWidth && (measuredWidth != 0) ? measuredWidth : width;
  }

  public boolean isFixedWidth() {
    return fixedWidth;
  }

  /**
   * Offset of a run within width by its paragraph's alignment: 0 left, 1 centred, 2 right.
   */
  private static double alignOffset(TextRun2 run, double width) {
    // Width 80 and a run 20 wide give 30 centred and 60 right-aligned; other alignment values, or
    // no paragraph, give 0.
    int alignment = run.paragraph != null ? run.paragraph.alignment : 0;
    if (alignment == 1) {
      return (width - run.fixedWidth) / 2.0;
    }
    return alignment == 2 ? width - run.fixedWidth : 0d;
  }
}
