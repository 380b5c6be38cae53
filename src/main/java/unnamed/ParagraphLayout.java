/*
 * Holds the geometry, padding, margins and six border segments of one table row, together with its
 * cells, and lays those cells out. Cells are appended with addCell and painted by layoutCells or
 * layoutCellsAt. When the table splits and the context uses autoFlow, layoutCellsAt first
 * collapses borders so overflowing text can run into empty neighbouring cells, then paints every
 * cell while advancing the caller's point. collectSpanCells and collectVisibleCells pick cells by
 * span position or laid-out state, and empty, countHidden and isShown answer queries about the
 * row.
 */
package unnamed;

import java.util.Vector;

public class ParagraphLayout {
    Point position;
    public double width;
    public double height;
    public double contentHeight;
    public double paddingTop;
    public double paddingRight;
    public double paddingBottom;
    public double paddingLeft;
    public Vector cells;
    public int spanCount;
    public boolean wrapped;
    public boolean visible;
    public boolean keepTogether;
    public int alignment;
    public BorderSegment[] borders;
    public boolean hidden;
    public boolean alwaysVisible;
    public boolean fixedWidth = false;
    public double leftMargin = 0.0;
    public double rightMargin = 0.0;
    public double topPadding;
    public Margins margins;
    public int rowIndex = -1;
    public int flags;
    /** Content id of the row in the replay buffer. */
    public int contentId;

    public ParagraphLayout() {
        // Each of the six border slots starts with its own BorderSegment. cells and margins are
        // left null here and must be assigned before addCell or layoutCellsAt.
        this.borders = new BorderSegment[6];
        for (int i = 0; i < 6; ++i) {
            this.borders[i] = new BorderSegment();
        }
    }

    public ParagraphLayout(final ParagraphLayout paragraphLayout) {
        this.borders = new BorderSegment[6];
        this.rowIndex = -1;
        this.height = paragraphLayout.height;
        this.topPadding = paragraphLayout.topPadding;
        this.width = paragraphLayout.width;
        this.contentHeight = paragraphLayout.contentHeight;
        this.spanCount = paragraphLayout.spanCount;
        this.fixedWidth = paragraphLayout.fixedWidth;
        this.leftMargin = paragraphLayout.leftMargin;
        this.rightMargin = paragraphLayout.rightMargin;
        this.alignment = paragraphLayout.alignment;
        // cells and margins start new and empty rather than being copied, and position, hidden,
        // visible, keepTogether and contentId keep their defaults.
        this.cells = new Vector();
        this.margins = new Margins();
        // Each non-null source border is duplicated with copy(), and null source slots stay null,
        // unlike the six filled slots of the no-argument constructor.
        for (int i = 0; i < paragraphLayout.borders.length; ++i) {
            if (paragraphLayout.borders[i] != null) {
                this.borders[i] = paragraphLayout.borders[i].copy();
            }
        }
        this.paddingTop = paragraphLayout.paddingTop;
        this.paddingRight = paragraphLayout.paddingRight;
        this.paddingBottom = paragraphLayout.paddingBottom;
        this.paddingLeft = paragraphLayout.paddingLeft;
        this.wrapped = paragraphLayout.wrapped;
        this.alwaysVisible = paragraphLayout.alwaysVisible;
        this.flags = paragraphLayout.flags;
        this.rowIndex = paragraphLayout.rowIndex;
    }

    // Lets overflowing cell text spread into neighbouring empty cells by clearing the shared borders.
    private void collapseBorders(final DocumentContext layoutContext) {
        for (int i = 0; i < this.cells.size(); ++i) {
            final LayoutBlock layoutBlock = (LayoutBlock) this.cells.elementAt(i);
            // Only cells that have text fragments, have frameIndex -1, have flag 0x2 set, have
            // flags 0x20 and 0x8 clear and hold at least one fragment are considered.
            if (layoutBlock.fragments != null) {
                if (layoutBlock.frameIndex == -1) {
                    if ((layoutBlock.flags & 0x2) != 0x0) {
                        if ((layoutBlock.flags & 0x20) <= 0 && (layoutBlock.flags & 0x8) <= 0) {
                            if (!layoutBlock.fragments.isEmpty()) {
                                final int countLines = layoutBlock.countLines(layoutContext);
                                // A cell overflows when its line count exceeds its width, or when
                                // flag 0x40 forces it. A cell that fits has layoutFlags reset to
                                // 0.
                                if (countLines > layoutBlock.width || (layoutBlock.flags & 0x40) != 0x0) {
                                    // The first fragment's paragraph alignment picks the
                                    // direction: 2 spreads left, 0 spreads right and 1 spreads
                                    // both ways. Any other value leaves layoutFlags as they were.
                                    final int cod = ((TextRun2) layoutBlock.fragments.elementAt(0)).paragraph.alignment;
                                    if (cod == 2) {
                                        this.extendBorderLeft(layoutContext, layoutBlock, countLines);
                                        layoutBlock.layoutFlags = 1;
                                    } else if (cod == 0) {
                                        layoutBlock.layoutFlags = 2;
                                        this.extendBorderRight(layoutContext, layoutBlock, countLines);
                                    } else if (cod == 1) {
                                        if ((layoutBlock.flags & 0x40) <= 0) {
                                            if (countLines != 0) {
                                                // Centred text splits its span between the two
                                                // sides: countLines 30 and width 10 give n = 20, so
                                                // each side extends until the accumulated width
                                                // reaches 20.
                                                final double n = (countLines + layoutBlock.width) / 2.0;
                                                layoutBlock.layoutFlags = 4;
                                                this.extendBorderLeft(layoutContext, layoutBlock, n);
                                                this.extendBorderRight(layoutContext, layoutBlock, n);
                                            }
                                        } else {
                                            // With flag 0x40 set, centred text is anchored at the
                                            // start and marked 2 instead of spreading.
                                            layoutBlock.layoutFlags = 2;
                                            layoutBlock.alignStart(layoutContext);
                                        }
                                    }
                                } else {
                                    layoutBlock.layoutFlags = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void extendBorderLeft(final DocumentContext layoutContext, LayoutBlock left, final double n) {
        // The width accumulates from this cell's own width. With width 10, n = 25 and left
        // neighbours 10 wide, the first step makes it 20, which is still below 25, and the second
        // makes it 30, which stops the walk.
        double n2 = left.width;
        // The walk continues only while the left neighbour is empty or has no lines and does not
        // have layoutFlags bit 1 set.
        while (left.left != null && (left.left.empty() || left.left.countLines(layoutContext) == 0) && (left.left.layoutFlags & 0x1) == 0x0 && n2 < n) {
            final BorderSegment border = new BorderSegment();
            border.type = 0;
            // Slot 1 of this cell and slot 3 of its left neighbour form their shared edge. Each is
            // replaced by a type-0 segment, but only where that slot was non-null.
            if (left.borders[1] != null) {
                left.setBorder(1, border);
            }
            if (left.left.borders[3] != null) {
                left.left.setBorder(3, border);
            }
            n2 += left.left.width;
            final LayoutBlock layoutBlock = left;
            // Every cell that is crossed gets bit 4, and the cell where the walk stops gets bit 2.
            layoutBlock.layoutFlags |= 4;
            left = left.left;
        }
        final LayoutBlock layoutBlock2 = left;
        layoutBlock2.layoutFlags |= 2;
    }

    private void extendBorderRight(final DocumentContext layoutContext, LayoutBlock right, final double n) {
        double n2 = right.width;
        // Unlike the leftward walk, this one does not check bit 1 on the neighbour.
        while (right.right != null && (right.right.empty() || right.right.countLines(layoutContext) == 0) && n2 < n) {
            final BorderSegment border = new BorderSegment();
            border.type = 0;
            if (right.borders[3] != null) {
                right.setBorder(3, border);
            }
            if (right.right.borders[1] != null) {
                right.right.setBorder(1, border);
            }
            n2 += right.right.width;
            final LayoutBlock layoutBlock = right;
            layoutBlock.layoutFlags |= 4;
            right = right.right;
        }
        final LayoutBlock layoutBlock2 = right;
        // The cell where the walk stops gets bit 1, and also bit 8 if it is the last cell of the
        // row.
        layoutBlock2.layoutFlags |= 1;
        if (right.right == null) {
            final LayoutBlock layoutBlock3 = right;
            layoutBlock3.layoutFlags |= 8;
        }
    }

    public LayoutBlock lastCell() {
        // Returns null when the row has no cells.
        final int n = this.cells.size() - 1;
        LayoutBlock layoutBlock = null;
        if (n >= 0) {
            layoutBlock = (LayoutBlock) this.cells.elementAt(n);
        }
        return layoutBlock;
    }

    public int countHidden() {
        int n = 0;
        for (int i = 0; i < this.cells.size(); ++i) {
            int n2 = n;
            // Counts the cells whose laidOut flag is set.
            if (((LayoutBlock) this.cells.elementAt(i)).laidOut) {
                n2 = n + 1;
            }
            n = n2;
        }
        return n;
    }

    /**
     * n is a starting index and n2 is a limit on how many cells are collected, where zero or less
     * means no limit. Returns null if there are no cells, and otherwise a Vector that may be
     * empty.
     */
    public Vector collectSpanCells(final int n, final int n2, final RowSpan[] array) {
        Vector vector = null;
        int n3 = 0;
        int n4 = 0;
        for (int i = 0; i < this.cells.size(); ++i) {
            final LayoutBlock layoutBlock = (LayoutBlock) this.cells.elementAt(i);
            boolean b = true;
            if (vector == null) {
                vector = new Vector();
            }
            if (layoutBlock.frameIndex != -1) {
                // array must have an entry at every frameIndex in use. n3 takes the lastRow of the
                // most recent multi-row span and keeps that value for the cells after it.
                final RowSpan rowSpan = array[layoutBlock.frameIndex];
                if (rowSpan.firstRow != rowSpan.lastRow) {
                    n3 = rowSpan.lastRow;
                }
            }
            // A cell is skipped while n > i + n3. With n = 3 and no spans, cells 0 to 2 are
            // skipped, and n2 = 2 then stops after cells 3 and 4.
            if (n > i + n3) {
                b = false;
            }
            if (b) {
                vector.addElement(layoutBlock);
                ++n4;
            }
            if (n2 > 0 && n4 >= n2) {
                break;
            }
        }
        return vector;
    }

    public Vector collectVisibleCells(final TableLayout tableLayout, final int n, final int n2) {
        Vector vector = null;
        int n3 = 0;
        // Collects cells that are not yet laid out and returns null if there are none.
        for (int i = 0; i < this.cells.size(); ++i) {
            final LayoutBlock layoutBlock = (LayoutBlock) this.cells.elementAt(i);
            if (!layoutBlock.laidOut) {
                if (vector == null) {
                    vector = new Vector();
                }
                vector.addElement(layoutBlock);
                // Collection stops after the first collected cell for which isMergedAt(n, n2 + k)
                // holds, where k counts the cells collected before it.
                if (tableLayout.isMergedAt(n, n2 + n3)) {
                    break;
                }
                ++n3;
            }
        }
        return vector;
    }

    public void addCell(final LayoutBlock layoutBlock, final double x, final double y) {
        // Overwrites any position the block already had.
        layoutBlock.position = new Point(x, y);
        this.cells.addElement(layoutBlock);
    }

    public void layoutCells(final DocumentContext layoutContext, final TableLayout tableLayout) throws ParseException2 {
        for (int i = 0; i < this.cells.size(); ++i) {
            ((LayoutBlock) this.cells.elementAt(i)).paintFrames(layoutContext, tableLayout);
        }
    }

    public void layoutCellsAt(final DocumentContext layoutContext, final TableLayout tableLayout, final Point point) throws ParseException2 {
        // Borders are collapsed before painting so the cleared borders are what gets drawn. point
        // is advanced in place by each cell's effective width, and margins must be non-null. Text
        // overflows into neighbouring cells only in sheets (autoFlow).
        if (tableLayout.splitMode != 0 && layoutContext.autoFlow) {
            this.collapseBorders(layoutContext);
        }
        for (int i = 0; i < this.cells.size(); ++i) {
            final LayoutBlock layoutBlock = (LayoutBlock) this.cells.elementAt(i);
            layoutBlock.paintBlock(layoutContext, tableLayout, this, point);
            point.x += layoutBlock.getEffectiveWidth();
            // pendingOffset only grows: after each painted cell it becomes the larger of itself
            // and the bottom edge of this row's margins.
            tableLayout.pendingOffset = Math.max(tableLayout.pendingOffset, this.margins.y + this.margins.height);
            // contentHeight is added to and never reset here, so repeated calls keep accumulating
            // effective widths.
            this.contentHeight += layoutBlock.getEffectiveWidth();
        }
    }

    public boolean isShown(final TableLayout tableLayout) {
        // With splitMode 0, the row shows unless hidden is set, and hasFrame or alwaysVisible
        // overrides hidden. Any other splitMode always shows the row.
        boolean b = !this.hidden || tableLayout.hasFrame;
        if (this.alwaysVisible) {
            b = true;
        }
        if (tableLayout.splitMode == 0) {
            return b;
        }
        return true;
    }

    public boolean empty() {
        // A row with null or no cells counts as empty.
        boolean b = true;
        if (this.cells != null && this.cells.size() > 0) {
            b = true;
            // The row is empty only when every cell is either empty or blank. The first cell that
            // is neither ends the loop with false.
            for (int i = 0; i < this.cells.size(); ++i) {
                final LayoutBlock layoutBlock = (LayoutBlock) this.cells.elementAt(i);
                if (!layoutBlock.empty()) {
                    b = false;
                }
                if (!b) {
                    b = layoutBlock.isBlank();
                }
                if (!b) {
                    break;
                }
            }
        }
        return b;
    }
}
