/*
 * Places a sequence of entries, each a key shape with a text label to its right, inside a
 * container rectangle. It tracks a cursor (currentRect) that moves right or wraps down as entries
 * are added. initialize must run first: it stores the drawing context, copies the container into
 * the cursor, scales key and gap sizes, picks single- or multi-column mode and derives the gaps
 * through computeSpacing. After that, buildLayout places a key at the cursor, and createRun sizes
 * a label beside a given key shape and calls positionItem to advance the cursor.
 */
package unnamed;

public class ColumnLayout {
    public StatsSnapshot container;
    public LayoutOptions previousRun;
    public DrawState runBox;
    public int count, alignment;
    public boolean isFixed, isHidden, isBreak, isMultiColumn, isLast, isFirst;
    public boolean isBold, isItalic, isUnderline;
    public double charWidth, gapWidth, indent;
    
    /**
     * Cursor for the next entry; positionItem moves its left and top, and buildLayout reads them.
     */
    private StatsSnapshot currentRect;
    /**
     * Column pitch in multi-column mode (cursor width divided by columnCount); while it is zero,
     * positionItem takes the alignment-driven path.
     */
    private double step;
    private boolean singleColumn;
    private int columnCount, keyWidth, keyHeight;
    private int horizontalGap, verticalGap, columnIndex, rowCount, lineHeight;
    private double scale;
    private ChartConverter context;
    
    /**
     * Defaults are in unscaled units; initialize multiplies key sizes, gaps, indent and gapWidth
     * by the scale, but not charWidth.
     */
    public ColumnLayout() {
        alignment = 5;
        charWidth = gapWidth = 120.0;
        isFixed = isHidden = isBreak = isMultiColumn = isLast = isFirst = false;
        indent = step = 0.0;
        singleColumn = true;
        columnCount = 0;
        columnIndex = 1;
        keyWidth = keyHeight = 100;
        horizontalGap = verticalGap = 40;
        rowCount = 1;
        lineHeight = 200;
        scale = 1.0;
    }

    /**
     * Advances currentRect past the entry whose combined key-and-label box is bounds. Alignments 0
     * and 2 stay on the same row; 3 and 4 wrap to the container's left edge below the box. Other
     * values work in two ways: in multi-column mode they wrap when the next gap and key would pass
     * the right limit; in single-column mode they move down unless the next line would pass the
     * bottom limit, and then they start a new column to the right.
     */
    private void positionItem(StatsSnapshot bounds) {
        StatsSnapshot item = new StatsSnapshot(bounds);
        if (singleColumn || step <= 0.0) {
            switch (alignment) {
                case 2:
                case 0:
                    currentRect.left = item.right;
                    currentRect.top = currentRect.top;
                    break;
                case 4:
                case 3:
                    currentRect.left = container.left;
                    currentRect.top = item.bottom + verticalGap;
                    break;
                default:
                    if (!singleColumn) {
                        // A zero container edge means no bound was given, so the drawing area
                        // minus the label margin is used; e.g. item.right 800 + gapWidth 120 +
                        // keyWidth 100 = 1020 exceeds a limit of 1000 and wraps.
                        int limit = (container.right == 0) ? 
                                context.areaWidth - context.labelMarginX : 
                                container.right;
                        if (item.right + gapWidth + keyWidth > limit) {
                            currentRect.left = container.left;
                            currentRect.top = item.bottom + verticalGap;
                        } else {
                            currentRect.left = item.right;
                            currentRect.top = currentRect.top;
                        }
                    } else {
                        int limit = (container.bottom == 0) ? 
                                context.areaHeight - context.labelMarginY : 
                                container.bottom;
                        if (item.bottom + lineHeight + verticalGap * 2 > limit) {
                            currentRect.left = item.right;
                            currentRect.top = currentRect.top;
                        } else {
                            currentRect.left = container.left;
                            currentRect.top = item.bottom + verticalGap;
                        }
                    }
                    break;
            }
        } else {
            // Fixed-pitch grid where columnIndex counts the columns used in this row. With step
            // 500 in a 1000-wide container, the first check gives 1000, not over, so the cursor
            // moves and columnIndex becomes 2; the next gives 1500 and wraps to a new row with
            // columnIndex back at 1.
            if (step * (columnIndex + 1) > container.right - container.left) {
                currentRect.left = container.left;
                currentRect.top = item.bottom + verticalGap;
                columnIndex = 1;
            } else {
                // With one row the cursor follows the label's right edge; with several rows it
                // snaps to the grid so columns line up, and step is cast to int before
                // multiplying.
                if (rowCount == 1) {
                    currentRect.left = item.right;
                } else {
                    currentRect.left = container.left + (int) step * columnIndex;
                }
                currentRect.top = currentRect.top;
                columnIndex++;
            }
        }
    }

    /**
     * Derives verticalGap and horizontalGap from the container size, using lineHeight/2 and
     * keyWidth*5/7 when the container has no extent or cols is zero. Example: height 300, rowCount
     * 1, keyHeight 100 gives (300-100)/2 = 100; width 1000, indent 0, columnCount 4, keyWidth 100
     * gives (1000-600)/5 = 80, above the floor of 71.
     */
    private void computeSpacing(int cols) {
        verticalGap = (container.bottom - container.top > 0 && cols != 0) ? 
                (((container.bottom - container.top) / rowCount) - keyHeight) / 2 : 
                lineHeight / 2;
        
        int effKeyWidth = keyWidth;
        // Type 3 keys are drawn twice as wide in buildLayout, so spacing reserves that width.
        if (context.options.type == 3) {
            effKeyWidth *= 2;
        }
        if (container.right - container.left > 0 && cols != 0) {
            if (rowCount == 1) {
                horizontalGap = (int) ((container.right - container.left - indent - 1.5 * effKeyWidth * columnCount) / (columnCount + 1));
            } else {
                horizontalGap = (int) (((container.right - container.left) / columnCount - (gapWidth + 1.5 * effKeyWidth)) / 2.0);
            }
        } else {
            horizontalGap = keyWidth * 5 / 7;
        }
        // horizontalGap never goes below five-sevenths of keyWidth; the next two checks fire only
        // when that floor is not positive or a row is shorter than keyHeight.
        if (horizontalGap < keyWidth * 5 / 7) {
            horizontalGap = keyWidth * 5 / 7;
        }
        if (horizontalGap <= 0) {
            horizontalGap = keyWidth;
        }
        if (verticalGap <= 0) {
            verticalGap = keyHeight;
        }
    }

    /**
     * Builds the label run for text beside the given key shape and advances the cursor. The text
     * style is previousRun's dataFormat when set; otherwise it comes from context.getTextStyle
     * using previousRun's maxLength, or 0 when there is no previousRun.
     */
    public LayoutOptions createRun(String text, DrawingShape shape) {
        LayoutOptions result = new LayoutOptions();
        result.label = text;
        result.border = new DrawState();
        result.border.bounds = new StatsSnapshot();
        result.shading = new StatsSnapshot();
        if (previousRun != null) {
            if (previousRun.dataFormat != null) {
                result.dataFormat = previousRun.dataFormat;
            } else {
                result.maxLength = previousRun.maxLength;
            }
        } else {
            result.maxLength = 0;
        }
        if (result.dataFormat == null) {
            result.dataFormat = context.getTextStyle(result.maxLength);
        }
        int len = MathUtil.roundToInt(context.measureText(result.dataFormat, text));
        // When measuring yields nothing, the width is estimated from the character count: 5
        // characters at charWidth 120 give 600.
        if (len <= 0) {
            len = MathUtil.roundToInt(text.length() * charWidth);
        }
        result.offsetY = 0;
        result.indentLevel = 1;
        // The label starts half a key width right of the key; its right edge is clamped to
        // container.right unless that is 0.
        result.border.bounds.left = shape.getRight(0) + keyWidth / 2;
        if (container.right != 0) {
            result.border.bounds.right = Math.min(len + result.border.bounds.left, container.right);
        } else {
            result.border.bounds.right = len + result.border.bounds.left;
        }
        // The label is centred vertically on the key, with lineHeight as its height.
        int center = shape.getTop(0) + (shape.getBottom(0) - shape.getTop(0)) / 2;
        result.border.bounds.top = center - lineHeight / 2;
        result.border.bounds.bottom = center + lineHeight / 2;
        // The box given to positionItem spans the label horizontally and the key vertically. For
        // type 3 its top is raised by half keyHeight, matching the downward shift buildLayout
        // gives line keys.
        StatsSnapshot bounds = new StatsSnapshot();
        bounds.left = result.border.bounds.left;
        bounds.right = result.border.bounds.right;
        if (context.options.type == 3) {
            bounds.top = shape.getTop(0) - keyHeight / 2;
        } else {
            bounds.top = shape.getTop(0);
        }
        bounds.bottom = shape.getBottom(0);
        positionItem(bounds);
        return result;
    }

    /**
     * Must run before buildLayout or createRun, since it sets context and the cursor. cols is used
     * as an entry count: it becomes rowCount for vertical alignments and is divided by columnCount
     * in multi-column mode.
     */
    public void initialize(ChartConverter ctx, double s, int cols) {
        context = ctx;
        // default the container origin to the label margins
        if (container.left < 0) {
            container.left = context.labelMarginX;
        }
        if (container.top < 0) {
            container.top = context.labelMarginY;
        }
        currentRect = new StatsSnapshot(container);
        // scale properties
        scale = s;
        if (previousRun != null) {
            if (previousRun.dataFormat == null) {
                previousRun.dataFormat = context.getTextStyle(previousRun.maxLength);
            }
            lineHeight = (int) previousRun.dataFormat.height();
            // A font size replaces the scale only when the caller passed exactly 1.0: size 24
            // gives 1.5, so keyWidth 100 becomes 150.
            if (previousRun.dataFormat.fontSize != 0 && scale == 1.0) {
                scale = previousRun.dataFormat.fontSize / 16.0;
            }
        }
        keyWidth = (int) (keyWidth * scale);
        keyHeight = (int) (keyHeight * scale);
        horizontalGap = (int) (horizontalGap * scale);
        verticalGap = (int) (verticalGap * scale);
        indent *= scale;
        gapWidth *= scale;
        // Alignments other than 0 and 2 start with one entry per row.
        if (alignment != 0 && alignment != 2) {
            rowCount = cols;
        }
        // For alignment 5 and above, one row is used if every entry fits across: width 1000 with
        // gapWidth 120 and keyWidth 100 holds 4 keys, so up to 4 entries share one row.
        if (alignment >= 5) {
            double availableWidth = container.right - container.left;
            if (availableWidth > 0.0) {
                int possibleKeys = (int) (availableWidth / (gapWidth + keyWidth));
                if (possibleKeys >= cols) {
                    rowCount = 1;
                }
            }
        }
        // If every entry fits at 1.5 key widths, each gets a column. Otherwise columnCount is how
        // many gapWidth + 1.5·keyWidth + 2·horizontalGap cells fit: e.g. 1000/(120+150+80) = 2, so
        // 8 entries need rowCount ceil(8/2) = 4.
        if (!isFixed && isMultiColumn && !isLast) {
            singleColumn = false;
            if (currentRect.right - currentRect.left > indent + 1.5 * keyWidth * cols) {
                columnCount = cols;
            } else {
                columnCount = (int) Math.floor((currentRect.right - currentRect.left) / (gapWidth + 1.5 * keyWidth + 2 * horizontalGap));
                if (columnCount <= 0) {
                    columnCount = 1;
                }
                rowCount = (int) Math.ceil((double) cols / columnCount);
            }
            if (cols < columnCount) {
                columnCount = cols;
            }
            if (columnCount >= 1) {
                step = (currentRect.right - currentRect.left) / columnCount;
            }
        }
        // columnCount must be at least 1 here because computeSpacing divides by it.
        if (columnCount < 1) {
            columnCount = 1;
        }
        computeSpacing(cols);
    }

    /**
     * Creates the key shape for entry index at the cursor, offset by the gaps and sized keyWidth
     * by keyHeight. Type 4 forces shape type 1 with a fill chosen by index. Type 3 turns the key
     * into a horizontal line twice keyWidth long at the box's vertical middle, styled from the
     * current series.
     */
    public DrawingShape buildLayout(int index) {
        DrawingShape result = new DrawingShape();
        result.lineStyle = context.buildBorderSpec(0, (SettingsSnapshot) null, 0);
        result.fillStyle = context.createFill(1, (CellFormatOptions) null, 0);
        result.type = context.options.lineStyle;
        if (context.options.type == 4) {
            result.type = 1;
            result.fillStyle = context.createFill(2, (CellFormatOptions) null, index);
        }
        result.setLeft(currentRect.left + horizontalGap);
        result.setRight(result.getLeft(0) + keyWidth);
        result.setTop(currentRect.top + verticalGap);
        result.setBottom(result.getTop(0) + keyHeight);
        if (context.options.type == 3) {
            result.lineStyle = context.buildBorderSpec(1, 
                    context.currentSeries.format.lineStyle, 
                    context.currentSeries.seriesCount);
            result.setTop(result.getTop(0) + keyHeight / 2);
            result.setBottom(result.getTop(0));
            result.setRight(result.getLeft(0) + keyWidth * 2);
        }
        return result;
    }
}
