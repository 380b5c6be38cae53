/*
 * Builds the formatting of one table row and its cells by layering property sources onto the
 * fields inherited from TableRow. render is the entry point. A RevisionElement6 row goes to
 * renderDocument, which applies in order the default table style, each pending style on the
 * context's table stack, the table properties, the row exceptions and the row's own properties. It
 * then brackets the cells between beginRender and endRow. Each TableElement2 cell goes to a new
 * TableBuilder and advances offset by its span, which computeSize uses to sum column widths. Each
 * step writes only the values that are present, so later layers override earlier ones.
 */
package unnamed;

import java.util.List;

public class ElementRenderer extends TableRow {
    private DocxConverter context;
    private SaxContentHandler options;
    private RevisionElement6 currentSection = null;
    private Measure2[] sizes;
    /**
     * Column index of the next cell, equal to the sum of the spans of the cells rendered so far by
     * this renderer.
     */
    private int offset = 0;
    protected int runCount;
    protected int elementCount = 0;
    protected TableRenderer tableInfo;

    public ElementRenderer() {
    }

    public ElementRenderer(DocxConverter context, SaxContentHandler options, TableRenderer tableInfo) {
        this.context = context;
        this.options = options;
        this.tableInfo = tableInfo;
        // Column widths are read once here; computeSize indexes them by column position.
        this.sizes = this.tableInfo.getColumnDefs();
    }

    /**
     * For the two known ids, valueAttr is passed to OptionalBoolean.valueOr with true as the
     * fallback; any other id changes nothing but still returns true.
     */
    private boolean readSetting(StyleValueElement2 setting) {
        switch(setting.elementId) {
        case 438:
            this.hasNext = OptionalBoolean.valueOr(setting.valueAttr, true);
            break;
        case 1884:
            this.forceShow = OptionalBoolean.valueOr(setting.valueAttr, true);
        }

        return true;
    }

    private boolean renderBody(DocumentPartHandler part) {
        if (part == null) {
            return false;
        } else {
            this.renderFrame(part.theme);
            this.renderContent(part.styleSheet);
            return true;
        }
    }

    /**
     * A referenced table style is layered first through renderRow, so the frame's own alignment,
     * margins and borders then override it.
     */
    private boolean renderFrame(SpecialChildrenElement frame) {
        if (frame == null) {
            return false;
        } else {
            if (frame.firstWmlValue != null) {
                this.renderRow(context.lookupStyleOf("table", frame.firstWmlValue.value), frame.tableLook);
            }

            if (frame.valueElement != null) {
                this.alignment = BorderCodes.getTabAlignmentCode(frame.valueElement.value);
            }

            this.applyMargins(frame.border);
            this.applyBorders(frame.propertyGroup);
            return true;
        }
    }

    private boolean renderRun(TableElement2 run) throws ParseException2 {
        boolean handled = new TableBuilder(this.context, this.options, this).applyTable(run);
        // The span comes from the cell's textBody decimal value and defaults to 1; for example, a
        // span-2 cell at offset 3 moves offset to 5, so the next cell's width starts at column 5.
        int span = run.sectionProps != null && run.sectionProps.textBody != null ? run.sectionProps.textBody.decimalValue.intValue() : 1;
        this.offset += span;
        ++this.elementCount;
        return handled;
    }

    /**
     * Each of the six slots is overwritten only when its source property is present, so values
     * from earlier layers survive; a non-null set returns true even if it carries no properties.
     */
    private boolean applyBorders(PropertyGroupElement borderSet) {
        boolean applied = false;
        if (borderSet != null) {
            if (borderSet.propertyD != null) {
                this.borders[0] = new ShapeStyle2(borderSet.propertyD);
            }

            if (borderSet.propertyB != null) {
                this.borders[1] = new ShapeStyle2(borderSet.propertyB);
            }

            if (borderSet.propertyA != null) {
                this.borders[2] = new ShapeStyle2(borderSet.propertyA);
            }

            if (borderSet.propertyC != null) {
                this.borders[3] = new ShapeStyle2(borderSet.propertyC);
            }

            if (borderSet.propertyF != null) {
                this.borders[4] = new ShapeStyle2(borderSet.propertyF);
            }

            if (borderSet.propertyG != null) {
                this.borders[5] = new ShapeStyle2(borderSet.propertyG);
            }

            applied = true;
        }

        return applied;
    }

    /**
     * The base style is applied first by recursing on the style's runProperties reference, then
     * this style's frame, then the banded parts: slotS always, slotH or slotG by band parity,
     * slotK on the first row and slotN on the last.
     */
    private boolean renderRow(StyleElementHandler style, TableLook look) {
        boolean applied = false;
        if (style != null) {
            if (style.runProperties != null) {
                this.renderRow(this.context.lookupStyleOf("table", style.runProperties.value), look);
            }

            this.renderFrame(style.sectionSettings);
            SlotHolder bands = TableRenderer.selectBandsForStyle(look, style.extraElements);
            this.renderBody(bands.slotS);
            // For example, with rowStart 2, rows 0 and 1 fall in group 0 and take slotH, while
            // rows 2 and 3 fall in group 1 and take slotG; a rowStart of 0 would throw
            // ArithmeticException.
            int rowNumber = this.getRowNumber();
            // even band groups use one band style, odd ones the other
            if ((rowNumber / this.tableInfo.rowStart & 1) == 0) {
                applied = true;
            }

            if (applied) {
                this.renderBody(bands.slotH);
            } else {
                this.renderBody(bands.slotG);
            }

            if (rowNumber == 0) {
                this.renderBody(bands.slotK);
            }

            if (rowNumber == this.tableInfo.rowCount - 1) {
                this.renderBody(bands.slotN);
            }

            applied = true;
        }

        return applied;
    }

    private boolean applyHeight(RowHeightAttrs heightAttrs) {
        this.height = (int)heightAttrs.value.getTwips();
        // a negative height marks an exact row height
        if (heightAttrs.heightRule == SizeMode4.EXACT) {
            this.height = -this.height;
        }

        return true;
    }

    /**
     * Each present side is resolved through computeWidthValue against the current width; absent
     * sides keep the padding from earlier layers.
     */
    private boolean applyMargins(MarginProps margins) {
        if (margins == null) {
            return false;
        } else {
            if (margins.firstItem != null) {
                this.paddingBottom = TableRenderer.computeWidthValue(margins.firstItem, this.width);
            }

            if (margins.sixthItem != null) {
                this.paddingTop = TableRenderer.computeWidthValue(margins.sixthItem, this.width);
            }

            if (margins.thirdItem != null) {
                this.paddingLeft = TableRenderer.computeWidthValue(margins.thirdItem, this.width);
            }

            if (margins.fourthItem != null) {
                this.paddingRight = TableRenderer.computeWidthValue(margins.fourthItem, this.width);
            }

            return true;
        }
    }

    private boolean renderContent(TableGridElement grid) {
        if (grid == null) {
            return false;
        } else {
            this.renderList(grid.children);
            return true;
        }
    }

    private boolean applyAlignment(ValueElement10 alignmentValue) {
        this.alignment = BorderCodes.getTabAlignmentCode(alignmentValue.value);
        return true;
    }

    private boolean dispatchProperty(ChildElement3 node) {
        // Routes on runtime type; any other node is ignored and yields false, which renderList ORs
        // into its result.
        return node instanceof RowHeightAttrs ? this.applyHeight((RowHeightAttrs)node) : (node instanceof ValueElement10 ? this.applyAlignment((ValueElement10)node) : (node instanceof StyleValueElement2 ? this.readSetting((StyleValueElement2)node) : false));
    }

    /**
     * Row-level exceptions get the same border and margin handling as a frame, but with no style
     * reference or alignment.
     */
    private boolean renderFooter(ExtraDataElement exceptions) {
        if (exceptions == null) {
            return false;
        } else {
            this.applyBorders(exceptions.propertyGroup);
            this.applyMargins(exceptions.border);
            return true;
        }
    }

    private boolean renderDocument(RevisionElement6 row) throws ParseException2 {
        this.currentSection = row;
        this.locked = true;
        this.renderRow(this.context.lookupStyle("table"), null);
        if (this.context.documentContext.tableStack != null) {
            // Pending table styles are applied in stack order from index 0, so a later entry
            // overrides an earlier one wherever it sets a value.
            for(int index = 0; index < this.context.documentContext.tableStack.size(); ++index) {
                this.renderRow(((TableRenderer)this.context.documentContext.tableStack.get(index)).pendingTable, null);
            }
        }

        this.renderFrame(this.tableInfo.getTableProperties());
        this.renderFooter(row.primaryChild);
        // countRuns must run before beginRender so runCount holds this row's cell count; it also
        // applies the row's own properties as the last layer.
        this.countRuns(row);
        this.context.documentModel.beginRender(this);
        // Cells are rendered between beginRender and endRow, and each one advances offset.
        this.renderAll(row.children);
        this.context.documentModel.endRow();
        return true;
    }

    /**
     * Only TableElement2 children are counted, matching the children that render passes to
     * renderRun.
     */
    private boolean countRuns(RevisionElement6 row) {
        this.runCount = 0;
        if (row.children != null) {
            for(int index = 0; index < row.children.size(); ++index) {
                if (row.children.get(index) instanceof TableElement2) {
                    ++this.runCount;
                }
            }
        }

        this.renderContent(row.secondaryChild);
        return true;
    }

    /**
     * Items that are not ChildElement3 are skipped; the result is true if any item was handled.
     */
    private boolean renderList(List list) {
        boolean applied = false;
        if (list == null) {
            return false;
        } else {
            for(int index = 0; index < list.size(); ++index) {
                Object item = list.get(index);
                if (item instanceof ChildElement3) {
                    applied |= this.dispatchProperty((ChildElement3)item);
                }
            }

            return applied;
        }
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Only cells return their TableBuilder result; a row is fully processed but reports false.
     */
    public boolean render(ChildElement3 node) throws ParseException2 {
        boolean handled = false;
        if (node instanceof TableElement2) {
            handled = this.renderRun((TableElement2)node);
        } else if (node instanceof RevisionElement6) {
            this.renderDocument((RevisionElement6)node);
        }

        return handled;
    }

    public void renderAll(List list) throws ParseException2 {
        if (list != null) {
            for(int index = 0; index < list.size(); ++index) {
                Object item = list.get(index);
                if (item instanceof ChildElement3) {
                    this.render((ChildElement3)item);
                }
            }

        }
    }

    /**
     * Index of the last entry in tableInfo.rows, so the current row must already be appended; -1
     * when there are no rows.
     */
    public int getRowNumber() {
        return this.tableInfo.rows.size() - 1;
    }

    /**
     * Sums the EMU widths of count columns starting at offset, stopping at the end of sizes, then
     * converts. For example, offset 1 and count 2 over widths 635, 1270, 635 give 1905 EMU, which
     * is 3 twips. Returns 0 when sizes is null; the division truncates.
     */
    public int computeSize(int count) {
        long total = 0L;
        if (this.sizes != null) {
            for(int index = this.offset; index < Math.min(this.sizes.length, this.offset + count); ++index) {
                total += this.sizes[index].getEmu();
            }

            // EMU to twips
            total /= 635L;
        }

        return (int)total;
    }
}
