/*
 * Lays out one section element of a table by layering style and property sources onto the
 * inherited ParagraphLayout fields (borders, padding, alignment, height and flags), then handing
 * each TableElement2 child to a TableRenderer. layoutSection sets the order of the layers, and
 * each later source overwrites the fields the earlier ones set. While the children are rendered,
 * accumulatedOffset tracks the grid column reached so far. computeCellSpan turns a span starting
 * at that column into a width in twips, using the table model's column widths.
 */
package unnamed;

import java.util.List;

public class TableGrid extends TableRow {
    /**
     * Number of TableElement2 children in the current section; countChildren recounts it each time
     * a section is laid out.
     */
    protected int childCount;
    /**
     * Incremented once per cell passed to layoutChild; only the constructors set it, so it keeps
     * counting across sections.
     */
    protected int processedCount;
    private RevisionElement6 currentSection;
    /**
     * Grid column where the next cell starts; each cell advances it by its gridSpan, and
     * computeCellSpan reads it.
     */
    private int accumulatedOffset;
    private DocxConverter context;
    private SaxContentHandler resources;
    protected TableRenderer tableModel;
    /**
     * Column widths in EMU, summed by computeCellSpan; when null, every span measures 0.
     */
    private Measure2[] cellSizes;

    public TableGrid() {
        this.processedCount = 0;
        this.currentSection = null;
        this.accumulatedOffset = 0;
    }

    public TableGrid(final DocxConverter dc, final SaxContentHandler pr, final TableRenderer table) {
        this.processedCount = 0;
        this.currentSection = null;
        this.accumulatedOffset = 0;
        this.context = dc;
        this.resources = pr;
        this.tableModel = table;
        this.cellSizes = table.getColumnDefs();
    }
    
    private boolean applyStyleRecord(final ValueElement7 vg) {
        // Both known types treat a missing value as true through OptionalBoolean.valueOr; any
        // other type changes nothing but still reports true.
        switch (vg.elementType) {
            case 1884: {
                this.alwaysVisible = OptionalBoolean.valueOr(vg.value, true);
                break;
            }
            case 438: {
                this.keepTogether = OptionalBoolean.valueOr(vg.value, true);
                break;
            }
        }
        return true;
    }
    
    private boolean applyPageProperties(final DocumentPartHandler ps) {
        if (ps == null) {
            return false;
        }
        this.applyTableProperties(ps.theme);
        this.applyPropertyList(ps.styleSheet);
        return true;
    }
    
    private boolean applyTableProperties(final SpecialChildrenElement tp) {
        if (tp == null) {
            return false;
        }
        // The named style is applied first, so the fill, padding and borders set below override
        // what it set.
        if (tp.firstWmlValue != null) {
            final StyleElementHandler styleRecord = this.context.lookupStyleOf("table", tp.firstWmlValue.value);
            this.applyCellStyle(styleRecord, tp.tableLook);
        }
        if (tp.valueElement != null) {
            this.alignment = BorderCodes.getTabAlignmentCode(tp.valueElement.value);
        }
        this.applyPictureBorders(tp.border);
        this.applyCellBorders(tp.propertyGroup);
        return true;
    }
    
    private boolean layoutChild(final TableElement2 table) throws ParseException2 {
        final TableCellLayout te = new TableCellLayout(this.context, this.resources, this);
        final boolean rc = te.renderTable(table);
        // A cell without gridSpan takes one column; for example, offset 2 with gridSpan 3 leaves
        // the offset at 5 for the next cell.
        final int count = (table.sectionProps != null && table.sectionProps.textBody != null) ? table.sectionProps.textBody.decimalValue.intValue() : 1;
        // The offset advances only after renderTable returns, so any call to getAccumulatedOffset
        // or computeCellSpan during rendering still sees this cell's start column.
        this.accumulatedOffset += count;
        ++this.processedCount;
        return rc;
    }
    
    private boolean applyCellBorders(final PropertyGroupElement cs) {
        if (cs == null) {
            return false;
        }
        // Slots are 0 top, 1 left, 2 bottom, 3 right, 4 inside horizontal and 5 inside vertical; a
        // null side keeps the earlier value, which lets style layers stack.
        if (cs.propertyD != null) {
            this.borders[0] = new ShapeStyle2(cs.propertyD);
        }
        if (cs.propertyB != null) {
            this.borders[1] = new ShapeStyle2(cs.propertyB);
        }
        if (cs.propertyA != null) {
            this.borders[2] = new ShapeStyle2(cs.propertyA);
        }
        if (cs.propertyC != null) {
            this.borders[3] = new ShapeStyle2(cs.propertyC);
        }
        if (cs.propertyF != null) {
            this.borders[4] = new ShapeStyle2(cs.propertyF);
        }
        if (cs.propertyG != null) {
            this.borders[5] = new ShapeStyle2(cs.propertyG);
        }
        return true;
    }
    
    private boolean applyCellStyle(final StyleElementHandler rec, final TableLook sci) {
        if (rec == null) {
            return false;
        }
        if (rec.runProperties != null) {
            // The referenced style is applied first, recursively, so this style's own settings
            // then overwrite what it inherits.
            this.applyCellStyle(this.context.lookupStyleOf("table", rec.runProperties.value), sci);
        }
        this.applyTableProperties(rec.sectionSettings);
        final SlotHolder cod = TableRenderer.selectBandsForStyle(sci, rec.extraElements);
        // slotS applies to every row; the other sets below are chosen by the row's position.
        this.applyPageProperties(cod.slotS);
        final int row = this.getRowNumber();
        // Division binds tighter than &, so rows band in groups of colStart; with colStart 2, rows
        // 0-1 take slotH and rows 2-3 take slotG.
        final boolean isEven = (row / this.tableModel.colStart & 0x1) == 0x0;
        if (isEven) {
            this.applyPageProperties(cod.slotH);
        } else {
            this.applyPageProperties(cod.slotG);
        }
        // The first-row and last-row sets come after banding, so they win on any side they define.
        if (row == 0) {
            this.applyPageProperties(cod.slotK);
        }
        if (row == this.tableModel.rowCount - 1) {
            this.applyPageProperties(cod.slotN);
        }
        return true;
    }
    
    private boolean applyPictureBorders(final MarginProps pb) {
        if (pb == null) {
            return false;
        }
        if (pb.firstItem != null) {
            this.paddingLeft = TableRenderer.computeWidthValue(pb.firstItem, this.width);
        }
        if (pb.sixthItem != null) {
            this.paddingBottom = TableRenderer.computeWidthValue(pb.sixthItem, this.width);
        }
        if (pb.thirdItem != null) {
            this.paddingTop = TableRenderer.computeWidthValue(pb.thirdItem, this.width);
        }
        if (pb.fourthItem != null) {
            this.paddingRight = TableRenderer.computeWidthValue(pb.fourthItem, this.width);
        }
        return true;
    }
    
    private boolean applyRowHeight(final RowHeightElement rh) {
        // For example, 360 twips under an EXACT rule is stored as -360; any other rule keeps 360.
        this.height = (int)rh.rowHeight.getTwips();
        // a negative height marks an exact row height
        if (rh.rowHeightRule == FrameRule.EXACT) {
            this.height = -this.height;
        }
        return true;
    }
    
    private boolean applyAlignment(final ValueElement10 sp) {
        this.alignment = BorderCodes.getTabAlignmentCode(sp.value);
        return true;
    }
    
    private boolean dispatchProperty(final ChildElement3 cr) {
        if (cr instanceof RowHeightElement) {
            return this.applyRowHeight((RowHeightElement)cr);
        }
        if (cr instanceof ValueElement10) {
            return this.applyAlignment((ValueElement10)cr);
        }
        if (cr instanceof ValueElement7) {
            return this.applyStyleRecord((ValueElement7)cr);
        }
        // Unrecognised property types return false, which lets applyAll report whether anything
        // was applied.
        return false;
    }
    
    private boolean applyBodyStyle(final ExtraDataElement page) {
        if (page == null) {
            return false;
        }
        this.applyCellBorders(page.propertyGroup);
        this.applyPictureBorders(page.border);
        return true;
    }
    
    private boolean applyPropertyList(final TableGridElement props) {
        if (props == null) {
            return false;
        }
        this.applyAll(props.children);
        return true;
    }
    
    private boolean layoutSection(final RevisionElement6 section) throws ParseException2 {
        this.currentSection = section;
        this.wrapped = true;
        // Layers run from general to specific: the default table style, each table on the converter's
        // tableStack in stack order, this table's own properties, then the section's settings.
        final StyleElementHandler styleRecord = this.context.lookupStyle("table");
        this.applyCellStyle(styleRecord, null);
        if (this.context.documentContext.tableStack != null) {
            for (int i = 0; i < this.context.documentContext.tableStack.size(); ++i) {
                this.applyCellStyle(((TableRenderer) this.context.documentContext.tableStack.get(i)).pendingTable, null);
            }
        }
        this.applyTableProperties(this.tableModel.getTableProperties());
        this.applyBodyStyle(section.primaryChild);
        this.countChildren(section);
        // The push and pop bracket only the child layout, so this layout is on the content handler
        // while its cells are rendered.
        this.context.documentModel.startRow(this);
        this.layoutChildren(section.children);
        this.context.documentModel.endRow();
        return true;
    }
    
    private boolean countChildren(final RevisionElement6 section) {
        this.childCount = 0;
        if (section.children != null) {
            for (int i = 0; i < section.children.size(); ++i) {
                if (section.children.get(i) instanceof TableElement2) {
                    ++this.childCount;
                }
            }
        }
        // The section's row properties are applied after the count, as the last layer before the
        // children are laid out.
        this.applyPropertyList(section.secondaryChild);
        return true;
    }
    
    private boolean applyAll(final List ll) {
        if (ll == null) {
            return false;
        }
        // Returns true if at least one entry was applied; entries that are not ChildElement3 are
        // skipped.
        boolean rc = false;
        for (int i = 0; i < ll.size(); ++i) {
            final Object obj = ll.get(i);
            if (obj instanceof ChildElement3) {
                final ChildElement3 cr = (ChildElement3)obj;
                rc |= this.dispatchProperty(cr);
            }
        }
        return rc;
    }
    
    public int getAccumulatedOffset() {
        return this.accumulatedOffset;
    }
    
    public boolean layoutNode(final ChildElement3 obj) throws ParseException2 {
        if (obj instanceof TableElement2) {
            return this.layoutChild((TableElement2)obj);
        }
        if (obj instanceof RevisionElement6) {
            // The section result is discarded and false returned; only cells report their
            // renderTable result.
            this.layoutSection((RevisionElement6)obj);
        }
        return false;
    }
    
    public void layoutChildren(final List ll) throws ParseException2 {
        if (ll == null) {
            return;
        }
        for (int i = 0; i < ll.size(); ++i) {
            final Object obj = ll.get(i);
            if (obj instanceof ChildElement3) {
                final ChildElement3 cr = (ChildElement3)obj;
                this.layoutNode(cr);
            }
        }
    }
    
    public int getRowNumber() {
        // Index of the model's last row, or -1 when it has no rows.
        return this.tableModel.rows.size() - 1;
    }
    
    public int computeCellSpan(final int cols) {
        long width = 0L;
        if (this.cellSizes != null) {
            // Columns past the end of cellSizes are skipped, so a span that overruns the grid
            // measures only the columns that exist.
            for (int col = this.accumulatedOffset; col < Math.min(this.cellSizes.length, this.accumulatedOffset + cols); ++col) {
                width += this.cellSizes[col].getEmu();
            }
            // EMU to twips
            width /= 635L;
        }
        // Example: two columns of 914400 EMU from the current offset sum to 1828800, which gives
        // 2880 twips; integer division drops any remainder.
        return (int)width;
    }
}
