/*
 * Lays out chart legend entries. attach binds a chart context, fills in default bounds, scales key
 * sizes, and picks row counts, column counts and gaps. After that, createBounds builds each key
 * shape at the current layoutRect plus the gaps. createItem then builds the matching text label
 * beside that shape and moves layoutRect on to the next slot. layoutRect and the column and row
 * counters carry state from one entry to the next, so attach must run before either method and
 * entries must be added in order.
 */
package unnamed;

public class LayoutEngine {
    public CellMargins bounds;
    public ParagraphProps2 item;
    public ChartStyleOptions layout;
    public int index;

    private CellMargins layoutRect;
    private ChartConverter context;

    /**
     * Selects the placement rule in computeLayout: 0 and 2 keep entries on one row, 3 and 4 stack
     * them, and any other value wraps by the space left. attach lets modes 5 and above collapse to
     * a single row.
     */
    public int layoutMode = 5;

    public boolean disableGrid = false;
    public boolean showBorder = false;
    public boolean showShadow = false;
    public boolean gridLayout = false;
    public boolean singleColumn = false;
    public boolean reverseOrder = false;
    public boolean autoFit = false;
    public boolean overlay = false;
    public boolean hidden = false;

    /**
     * Per-character width used to estimate a label's width when the context measures it as zero or
     * less.
     */
    public double charWidth = 120.0;
    public double itemSpacing = 120.0;
    public double startOffset = 0.0;

    // Tracking column sizes
    private double columnStep = 0.0;
    /**
     * Stays true until attach turns on the grid. While true, computeLayout never takes its
     * fixed-column branch, and its default case fills a column top to bottom before starting the
     * next one.
     */
    private boolean verticalFlow = true;
    private int columnCount = 0;

    private double scale = 1.0;

    /**
     * Key size before scaling. attach multiplies keyWidth, keyHeight and both gaps by the scale on
     * every call, so a second attach on one instance compounds the sizes.
     */
    private int keyWidth = 100;
    private int keyHeight = 100;
    private int horizontalGap = 40;
    private int verticalGap = 40;

    /**
     * 1-based position within the current grid row; computeLayout increments it per entry and
     * resets it to 1 on a wrap.
     */
    private int columnCounter = 1;
    private int rowCount = 1;
    /**
     * Label height. attach replaces it with the font height when item is set, and createItem
     * centres each label box of this height on its key.
     */
    private int lineHeight = 200;

    /**
     * Builds the label for one legend entry from its text and the key shape already placed for it,
     * then advances layoutRect through computeLayout. The font comes from item.borderInfo when
     * present, otherwise from context.getTextStyle with item's tabStop, or index 0 when there is no
     * item.
     */
    public ParagraphProps2 createItem(String name, Shape shape) {
        // Create item ParagraphProps2
        ParagraphProps2 result = new ParagraphProps2();
        result.styleName = name;
        result.frameProps = new ChartStyleOptions();
        result.frameProps.textFormat = new CellMargins();
        result.tabProps = new CellMargins();

        // Take the font from 'this.item' if present
        if (item != null) {
            if (item.borderInfo != null) {
                result.borderInfo = item.borderInfo;
            } else {
                result.tabStop = item.tabStop;
            }
        } else {
            // No parent item: use the default font index
            result.tabStop = 0;
        }

        // If still no font, fall back to the context
        if (result.borderInfo == null) {
            result.borderInfo = context.getTextStyle(result.tabStop);
        }

        // compute item width
        int w = MathUtil.roundToInt(context.measureText(result.borderInfo, name));
        // A zero or negative measurement falls back to length times charWidth, e.g. 5 characters
        // at 120 give 600.
        if (w <= 0) {
            // fallback if the measured width is 0
            w = MathUtil.roundToInt(name.length() * charWidth);
        }

        result.level = 0;
        result.spacingBefore = 1;

        // The label starts half a key width past the key's right edge. Key right 300 and keyWidth
        // 100 give left 350; a width of 200 then gives right 550, clipped to bounds.right when
        // that is nonzero.
        result.frameProps.textFormat.left = shape.getAdjustedRight(0) + keyWidth / 2;
        if (bounds.right != 0) {
            result.frameProps.textFormat.right = Math.min(w + result.frameProps.textFormat.left, bounds.right);
        } else {
            result.frameProps.textFormat.right = w + result.frameProps.textFormat.left;
        }

        // Centres the label on the key: key top 100 and bottom 200 give centre 150, so with
        // lineHeight 200 the label spans 50 to 250.
        int centerY = shape.getAdjustedTop(0) + (shape.getAdjustedBottom(0) - shape.getAdjustedTop(0)) / 2;
        result.frameProps.textFormat.top = (centerY - lineHeight / 2);
        result.frameProps.textFormat.bottom = (centerY + lineHeight / 2);

        CellMargins r = new CellMargins();
        r.left = result.frameProps.textFormat.left;
        r.right = result.frameProps.textFormat.right;
        // For chartType 3, createBounds moved the key down by half its height, so subtracting half
        // of keyHeight gives back the slot's top edge.
        if (context.options.type == 3) {
            r.top = shape.getAdjustedTop(0) - keyHeight / 2;
        } else {
            r.top = shape.getAdjustedTop(0);
        }
        r.bottom = shape.getAdjustedBottom(0);

        // r is the space this entry took, key plus label; computeLayout uses its right and bottom
        // edges to place the next entry.
        computeLayout(r);
        return result;
    }

    /**
     * Moves layoutRect to the next entry's slot, based on the rectangle the last entry occupied.
     * Only layoutRect.left and top change; right and bottom keep the values copied from bounds in
     * attach.
     */
    private void computeLayout(CellMargins r) {
        CellMargins prevRect = new CellMargins(r);

        // Fixed-column grid example: with columnStep 500 in a width of 1000, the first call tests
        // 500 * 2 = 1000, which is not greater, so the entry stays on the row and columnCounter
        // becomes 2. The next call tests 1500 > 1000 and wraps to bounds.left one row down,
        // resetting the counter.
        if (!verticalFlow && columnStep > 0.0) {
            // If a fixed column approach is used
            if (columnStep * (columnCounter + 1) > bounds.right - bounds.left) {
                // Wrap to next row
                layoutRect.left = bounds.left;
                layoutRect.top = prevRect.bottom + verticalGap;
                columnCounter = 1;
            } else {
                // Keep in the same row
                if (rowCount == 1) {
                    layoutRect.left = prevRect.right;
                } else {
                    // Past the first row, columns align to multiples of columnStep from
                    // bounds.left rather than packing against the last label.
                    layoutRect.left = bounds.left + (int) columnStep * columnCounter;
                }
                layoutRect.top = layoutRect.top;
                columnCounter++;
            }
        } else {
            // Another approach, based on mode
            switch (layoutMode) {
                case 0:
                case 2:
                    layoutRect.left = prevRect.right;
                    layoutRect.top = layoutRect.top;
                    break;
                case 3:
                case 4:
                    layoutRect.left = bounds.left;
                    layoutRect.top = prevRect.bottom + verticalGap;
                    break;
                default:
                    if (!verticalFlow) {
                        // width check
                        int maxW = (bounds.right == 0)
                                ? (context.areaWidth - context.labelMarginX)
                                : bounds.right;
                        // Wraps when one more spacing plus key would pass maxW. With no right
                        // bound, the limit is the context width minus its left margin.
                        if (prevRect.right + itemSpacing + keyWidth > maxW) {
                            // wrap
                            layoutRect.left = bounds.left;
                            layoutRect.top = prevRect.bottom + verticalGap;
                        } else {
                            // same row
                            layoutRect.left = prevRect.right;
                            layoutRect.top = layoutRect.top;
                        }
                    } else {
                        // height check
                        int maxH = (bounds.bottom == 0)
                                ? (context.areaHeight - context.labelMarginY)
                                : bounds.bottom;
                        // Starts a new column to the right once one more line plus two gaps would
                        // pass maxH; otherwise steps down one row.
                        if (prevRect.bottom + lineHeight + verticalGap * 2 > maxH) {
                            // new column
                            layoutRect.left = prevRect.right;
                            layoutRect.top = bounds.top;
                        } else {
                            // new row
                            layoutRect.top = prevRect.bottom + verticalGap;
                        }
                    }
            }
        }
    }

    /**
     * Derives the gaps around each key from the bounds and the counts set in attach; n is the
     * entry count. Zero n or empty bounds fall back to fixed gaps, and the horizontal gap is
     * floored at five sevenths of keyWidth, e.g. 71 for a width of 100.
     */
    private void updateSizes(int n) {
        // recalculates vertical & horizontal gap
        if (bounds.bottom - bounds.top > 0 && n != 0) {
            // Splits the height evenly by rowCount and centres a key in each row: height 400, one
            // row and keyHeight 100 give (400 - 100) / 2 = 150. The n != 0 test skips this
            // division when there are no entries.
            verticalGap = ((bounds.bottom - bounds.top) / rowCount
                    - keyHeight) / 2;
        } else {
            verticalGap = lineHeight / 2;
        }

        // Line keys are drawn twice as wide, so the spacing is computed from double the width.
        int scaledWidth = keyWidth;
        if (context.options.type == 3) {
            scaledWidth *= 2;
        }
        if (bounds.right - bounds.left > 0 && n != 0) {
            if (rowCount == 1) {
                // Single row: spreads the columns evenly, leaving 1.5 key widths for each. Width
                // 1000, startOffset 0, key 100 and 4 columns give (1000 - 600) / 5 = 80.
                horizontalGap = (int)(
                        ((bounds.right - bounds.left) - startOffset
                                - scaledWidth * 1.5 * columnCount)
                                / (columnCount + 1)
                );
            } else {
                // Several rows: half of what is left in each column slot, after spacing and 1.5
                // key widths, goes on each side. Width 1000, 2 columns, itemSpacing 120 and key
                // 100 give (500 - 270) / 2 = 115.
                horizontalGap = (int)(
                        (
                                ((bounds.right - bounds.left) / columnCount)
                                        - (itemSpacing + scaledWidth * 1.5)
                        ) / 2.0
                );
            }
        } else {
            horizontalGap = keyWidth * 5 / 7;
        }

        if (horizontalGap < keyWidth * 5 / 7) {
            horizontalGap = keyWidth * 5 / 7;
        }
        // Reached only when keyWidth is so small that the floor is not positive, e.g. keyWidth 1
        // gives a floor of 0.
        if (horizontalGap <= 0) {
            horizontalGap = keyWidth; // fallback
        }
        if (verticalGap <= 0) {
            verticalGap = keyHeight;
        }
    }

    /**
     * Builds the key shape for one entry at the current layoutRect, offset by the gaps, with line
     * and fill styles from the context. chartType 4 forces shape type 1 and uses a fill style
     * resolved for the given index.
     */
    public Shape createBounds(int index) {
        Shape shape = new Shape();

        shape.lineStyle = context.buildBorderSpec(0, (SettingsSnapshot) null, 0);
        shape.fillStyle = context.createFill(1, (CellFormatOptions) null, 0);
        shape.type = context.options.lineStyle;

        if (context.options.type == 4) {
            shape.type = 1;
            shape.fillStyle = context.createFill(2, (CellFormatOptions) null, index);
        }

        // position the shape
        shape.setLeft(layoutRect.left + horizontalGap);
        shape.setRight(shape.getAdjustedLeft(0) + keyWidth);
        shape.setTop(layoutRect.top + verticalGap);
        shape.setBottom(shape.getAdjustedTop(0) + keyHeight);

        // line keys are drawn as a wide horizontal line
        if (context.options.type == 3) {
            ChartConverter themeStyle = context;
            ChartConverter lineStyle = context;

            shape.lineStyle = context.buildBorderSpec(
                    1,
                    context.currentSeries.format.lineStyle,
                    context.currentSeries.seriesCount
            );

            // For chartType 3 the key becomes a flat line at the slot's vertical middle: the top
            // moves down half a key height, the bottom equals the top, and the width doubles.
            shape.setTop(shape.getAdjustedTop(0) + keyHeight / 2);
            shape.setBottom(shape.getAdjustedTop(0));
            shape.setRight(shape.getAdjustedLeft(0) + keyWidth * 2);
        }
        return shape;
    }

    /**
     * Must run before createItem or createBounds. It binds the context and replaces negative bound
     * edges with the context margins. It then copies bounds into layoutRect, derives the scale,
     * sizes and row and column counts, and finally the gaps through updateSizes.
     */
    public void attach(ChartConverter c, double scaleFactor, int entryCount) {
        context = c;
        if (bounds.left < 0) {
            bounds.left = context.labelMarginX;
        }
        if (bounds.top < 0) {
            bounds.top = context.labelMarginY;
        }

        layoutRect = new CellMargins(bounds);
        scale = scaleFactor;

        // item-based logic
        if (item != null) {
            if (item.borderInfo == null) {
                item.borderInfo = context.getTextStyle(item.tabStop);
            }
            lineHeight = (int) item.borderInfo.height();
            // A font point size sets the scale only when the caller passed 1.0, e.g. 24 points
            // gives 24 / 16 = 1.5, making keyWidth 150.
            if (item.borderInfo.fontSize != 0 && scale == 1.0) {
                scale = item.borderInfo.fontSize / 16.0;
            }
        }

        // scaled fields
        keyWidth = (int) (keyWidth * scale);
        keyHeight = (int) (keyHeight * scale);
        horizontalGap = (int) (horizontalGap * scale);
        verticalGap = (int) (verticalGap * scale);

        startOffset *= scale;
        itemSpacing *= scale;

        // row logic
        if (layoutMode != 0 && layoutMode != 2) {
            rowCount = entryCount;
        }
        if (layoutMode >= 5) {
            double width = (bounds.right - bounds.left);
            if (width > 0) {
                int maybeRows = (int)(width / (itemSpacing + keyWidth));
                if (maybeRows >= entryCount) {
                    rowCount = 1;
                }
            }
        }

        // grid layout: split the entries into columns
        if (!disableGrid && gridLayout && !singleColumn) {
            // Grid mode switches computeLayout to its fixed-column branch. All entries share one
            // row when the width exceeds startOffset plus 1.5 keys each.
            verticalFlow = false;
            if ((layoutRect.right - layoutRect.left) >
                    (startOffset + keyWidth * 1.5 * entryCount)) {
                columnCount = entryCount;
                rowCount = 1;
            } else {
                // Otherwise the column count is how many slots of spacing, 1.5 keys and two gaps
                // fit. Width 1000, itemSpacing 120, keyWidth 100 and horizontalGap 40 give
                // floor(1000 / 350) = 2 columns, ceil(10 / 2) = 5 rows for 10 entries, and
                // columnStep 500.
                columnCount = (int)Math.floor(
                        (layoutRect.right - layoutRect.left)
                                / (itemSpacing + keyWidth * 1.5 + horizontalGap * 2)
                );
                if (columnCount <= 0) columnCount = 1;
                rowCount = (int)Math.ceil((double) entryCount / columnCount);
            }
            if (entryCount < columnCount) {
                columnCount = entryCount;
            }
            if (columnCount >= 1) {
                columnStep = (layoutRect.right - layoutRect.left) / columnCount;
            }
        }
        // columnCount stays at least 1 even outside grid mode, because updateSizes divides by it
        // when there are several rows.
        if (columnCount < 1) {
            columnCount = 1;
        }

        updateSizes(entryCount);
    }
}
