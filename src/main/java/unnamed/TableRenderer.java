/*
 * Lays out one table, either from a whole parsed ChartGroup (w:tbl) tree or step by step as elements
 * open and close. The tree path runs from renderNestedTable into processTableRows, which claims
 * the converter's active table slot, applies the default and named table styles, reads the column
 * grid, builds a vertical merge state array per row, marks merge ends and hands each row to an
 * ElementRenderer. The streaming path is onEnd, keyed by element type, which applies style and
 * grid, records row states and holds rows in pendingRows until the next row shows whether a merge
 * continues. Both paths share rowStates, columnWidths and the inherited layout fields, which
 * getRowFlag and getColumnDefs expose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableRenderer extends TableLayout implements FileProcessor {

    private DocxConverter context;
    private SaxContentHandler writer;
    /**
     * Number of rows whose merge states are in rowStates; the tree path first sets it to the child
     * count and then lowers it to the row children actually found.
     */
    protected int rowCount;
    /**
     * Rows per style band (w:tblStyleRowBandSize): defaults to 1 and is replaced by the table
     * properties, when given.
     */
    protected int rowStart;
    private SpecialChildrenElement tableBody;
    private Measure2[] columnWidths;
    /**
     * One int array per row, indexed by grid column: 0 no vertical merge, 1 merge restart, 2
     * continuation, 3 last continuation of a merge.
     */
    private ArrayList rowStates;
    /**
     * Rows seen in streaming mode whose layout is postponed until a later row or the table end
     * settles their merge states.
     */
    private ArrayList pendingRows;
    /**
     * Columns per style band (w:tblStyleColBandSize): defaults to 1 and is replaced by the table
     * properties, when given.
     */
    protected int colStart;
    /**
     * Set once beginTable has been sent, so the table is opened only once and endTable is sent
     * only for a table that was opened.
     */
    private boolean started;
    protected StyleElementHandler pendingTable;
    /**
     * Text wrapping of a paragraph frame laid out as a one-cell table (BorderCodes.getWrapTypeCode).
     */
    protected int wrap;


    public TableRenderer() {
        rowStart = 1;
        tableBody = null;
        columnWidths = null;
        rowStates = new ArrayList();
        pendingRows = new ArrayList();
        colStart = 1;
        started = false;

        pendingTable = null;
    }

    /**
     * Sets the document context and builder that every processing path uses; rowCount starts at 0
     * for rows counted in streaming mode.
     */
    public TableRenderer(DocxConverter context, SaxContentHandler epub3writer) {
        this();
        this.context = context;
        this.writer = epub3writer;
        rowCount = 0;
    }

    /**
     * Turns a width element into an integer. A trailing percent sign is dropped before parsing, a
     * PCT value is scaled by ratio and divided by 100, NIL gives 0, and any other type keeps the
     * parsed number. Example: "50%" with ratio 8000 gives 50 × 8000 / 100 = 4000.
     * applyTableProperties passes ratio 0, so a PCT indent there always becomes 0. A non-numeric
     * width throws NumberFormatException.
     */
    public static int computeWidthValue(TypedWidthElement widthelement, double ratio) {
        String width = widthelement.width;
        if (width.endsWith("%"))
            width = width.substring(0, width.length() - 1);
        int widthvalue = Integer.parseInt(width);
        LengthUnit widthType = widthelement.type;
        switch (widthType) {
            case PCT:
                widthvalue = (int) ((double) widthvalue * ratio) / 100;
                break;
            case NIL:
                widthvalue = 0;
                break;
        }
        return widthvalue;
    }

    /**
     * Starts from the bits parsed from the value string and ORs in one bit for each attribute that
     * is explicitly true: 32 first row, 64 last row, 128 first column, 256 last column, 512 no
     * horizontal banding, 1024 no vertical banding. A null or false attribute leaves any bit the
     * value string already set.
     */
    public static int conditionalFlags(TableLook condb) {
        int flags = condb.value == null ? 0 : Integer.parseInt(condb.value, 16);
        if (condb.firstColumn != null && condb.firstColumn.booleanValue())
            flags |= 128;
        if (condb.firstRow != null && condb.firstRow.booleanValue())
            flags |= 32;
        if (condb.lastColumn != null && condb.lastColumn.booleanValue())
            flags |= 256;
        if (condb.lastRow != null && condb.lastRow.booleanValue())
            flags |= 64;
        if (condb.noHBand != null && condb.noHBand.booleanValue())
            flags |= 512;
        if (condb.noVBand != null && condb.noVBand.booleanValue())
            flags |= 1024;
        return flags;
    }

    /**
     * Sorts a style's conditional parts into slots. When a look is given, it clears each first or
     * last row or column slot whose bit is off, and clears both band slots of a direction whose
     * no-banding bit is on; with conditionals null every slot is kept. Example: flags 0x20 | 0x400
     * keep firstRow, drop firstCol, lastRow and lastCol, and drop both vertical bands.
     */
    public static SlotHolder selectBandsForStyle(TableLook conditionals, List list) {
        SlotHolder template = collectBands(list);
        if (conditionals != null) {
            int flags = conditionalFlags(conditionals);
            if ((flags & 0x80) == 0)
                template.slotL = null;
            if ((flags & 0x20) == 0)
                template.slotK = null;
            if ((flags & 0x100) == 0)
                template.slotM = null;
            if ((flags & 0x40) == 0)
                template.slotN = null;

            if ((flags & 0x400) != 0) {
                template.slotJ = null;
                template.slotI = null;
            }
            if ((flags & 0x200) != 0) {
                template.slotH = null;
                template.slotG = null;
            }
        }
        return template;
    }

    /**
     * Copies floating position settings into the inherited layout fields, converting lengths to
     * whole twips, and sets floatMode to 2 whenever properties are present. Absent values keep the
     * current field, except alignment, which is reassigned from pr.alignment on every call.
     */
    private boolean applyTablePr(Hyperlink pr) {
        if (pr != null) {
            floatMode = 2;
            if (pr.horizontalOffset != null)
                horizontalOffset = (int) pr.horizontalOffset.getTwips();
            if (pr.verticalOffset != null)
                verticalOffset = (int) pr.verticalOffset.getTwips();
            if (pr.horizontalAnchor != null)
                horizontalAnchor = BorderCodes.getHorizontalAnchorCode(pr.horizontalAnchor);
            if (pr.verticalAnchor != null)
                verticalAnchor = BorderCodes.getVerticalAnchorCode(pr.verticalAnchor);
            alignment = BorderCodes.getHorizontalAlignCode(pr.alignment);
            if (pr.margin != null)
                margin = (int) pr.margin.getTwips();
            if (pr.spacingAfter != null)
                spacingAfter = (int) pr.spacingAfter.getTwips();
            return true;
        } else {
            return false;
        }
    }

    private boolean handleBand(DocumentPartHandler partElement) {
        return false;
    }

    private boolean processTable(SpecialChildrenElement tableprops) throws ParseException2 {
        return applyTableProperties(tableprops);
    }

    /**
     * Applies a property set in a fixed order: first the named style, which may in turn apply that
     * style's own properties, then indent, alignment, overlap, row and column start numbers,
     * borders and floating position. Values set here therefore override what the style supplied.
     * enabled becomes true only when the overlap policy is NEVER. Returns false only for null.
     */
    private boolean applyTableProperties(SpecialChildrenElement props) throws ParseException2 {
        if (props != null) {
            if (props.firstWmlValue != null) {
                String tableTypeStyleId = props.firstWmlValue.value;
                StyleElementHandler tableStyle = context.lookupStyleOf("table", tableTypeStyleId);
                applyTableStyle(tableStyle);
            }

            if (props.thirdTypedWidth != null) {
                indent = computeWidthValue(props.thirdTypedWidth, 0.0D);
            }
            if (props.valueElement != null) {
                alignment = BorderCodes.getTabAlignmentCode(props.valueElement.value);
            }
            if (props.justification != null)
                enabled = props.justification.alignment == OverlapPolicy.NEVER;
            if (props.secondDecimal != null && props.secondDecimal.decimalValue != null)
                rowStart = props.secondDecimal.decimalValue.intValue();
            if (props.firstDecimal != null && props.firstDecimal.decimalValue != null)
                colStart = props.firstDecimal.decimalValue.intValue();
            setBorders(props.propertyGroup);
            applyTablePr(props.note);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Entry point for a table found in content. When no table is active on the writer, a new
     * handler lays it out. When one already is, the nested table is not laid out; a "[NESTED
     * TABLE]" placeholder in size-20 Times New Roman is written in its place and missing feature 3
     * is counted. Children that are not ContainerElement20 return false.
     */
    public static boolean renderNestedTable(DocxConverter context, SaxContentHandler writer, ChildElement3 child) throws ParseException2 {
        if (child instanceof ContainerElement20) {
            if (context.documentContext.peekTable() == null) {
                TableRenderer table = new TableRenderer(context, writer);
                return table.processTableRows((ContainerElement20) child);
            } else {
                ParagraphWriter warning = new ParagraphWriter(context, writer);
                warning.name = "Times New Roman";
                warning.rawSize = 20;
                context.documentModel.addText("[NESTED TABLE]", warning);
                DocxConverter.countMissingFeature2(3);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Copies each grid column's width into columnWidths in column order; the array length fixes
     * how many merge states computeCellStates gives each row.
     */
    private boolean setColumnWidths(ColumnGrid cells) {
        if (cells != null) {
            columnWidths = new Measure2[cells.columns.size()];
            for (int i = 0; i < cells.columns.size(); i++) {
                PageWidthElement cell = (PageWidthElement) cells.columns.get(i);
                columnWidths[i] = cell.width;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills cellBorders slots 0 to 5 as top, left, bottom, right, inside horizontal and inside
     * vertical. An absent side keeps its earlier value, so style borders survive unless the table
     * overrides them. Each inside border also counts missing feature 4.
     */
    private boolean setBorders(PropertyGroupElement prop) throws ParseException2 {
        if (prop != null) {
            if (prop.propertyD != null)
                cellBorders[0] = new ShapeStyle2(prop.propertyD);
            if (prop.propertyB != null)
                cellBorders[1] = new ShapeStyle2(prop.propertyB);
            if (prop.propertyA != null)
                cellBorders[2] = new ShapeStyle2(prop.propertyA);
            if (prop.propertyC != null)
                cellBorders[3] = new ShapeStyle2(prop.propertyC);

            if (prop.propertyF != null) {
                cellBorders[4] = new ShapeStyle2(prop.propertyF);
                DocxConverter.countMissingFeature2(4);
            }
            if (prop.propertyG != null) {
                cellBorders[5] = new ShapeStyle2(prop.propertyG);
                DocxConverter.countMissingFeature2(4);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks up the basedOn chain before applying this style, so the base style is applied first
     * and the derived style's settings land last and win. The style's own table look, if any,
     * filters its conditional parts.
     */
    private boolean applyTableStyle(StyleElementHandler tableStyle) throws ParseException2 {
        if (tableStyle != null) {
            if (tableStyle.runProperties != null) {
                String tableStyleName = tableStyle.runProperties.value;
                StyleElementHandler tableStyleProperties = context.lookupStyleOf("table", tableStyleName);
                applyTableStyle(tableStyleProperties);
            }
            TableLook tableLook = null;
            if (tableStyle.sectionSettings != null) {
                tableLook = tableStyle.sectionSettings.tableLook;
                applyTableProperties(tableStyle.sectionSettings);
            }
            SlotHolder bands = selectBandsForStyle(tableLook, tableStyle.extraElements);
            handleBand(bands.slotS);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Lays out a whole table tree. If another table is already active, it only counts missing
     * feature 3 and still returns true. Otherwise it claims the active slot, applies the default
     * table style, then the grid and table properties. It builds merge states for every row child,
     * opens the table, marks merge ends, lays out all children, closes the table and releases the
     * slot.
     */
    private boolean processTableRows(ContainerElement20 content) throws ParseException2 {
        if (context.documentContext.peekTable() != null) {
            DocxConverter.countMissingFeature2(3);
        } else {
            context.documentContext.pushTable(this);
            StyleElementHandler tableStyle = context.lookupStyle("table");
            applyTableStyle(tableStyle);
            processTableGrid(content);
            // children can hold non-row children, so states are stored densely in row order
            // through count, and rowCount is then reset to the number of row children.
            rowCount = content.children.size();
            int count = 0;
            for (int row = 0; row < rowCount; row++) {
                ChildElement3 child = (ChildElement3) content.children.get(row);
                if (child instanceof RevisionElement6) {
                    int[] states = computeCellStates((RevisionElement6) child);
                    rowStates.add(count, states);
                    count++;
                }
            }

            rowCount = count;
            int[] prev = null;
            if (!started) {
                context.documentModel.startCell(this);
                started = true;
            }
            // A merged cell continuing into a row where it does not continue becomes the last part of its merge
            for (int pos = 0; pos < rowCount - 1; pos++) {
                int cur[] = (int[]) rowStates.get(pos);
                prev = (int[]) rowStates.get(pos + 1);
                for (int col = 0; col < cur.length; col++)
                    if (cur[col] == 2 && prev[col] != 2)
                        cur[col] = 3;

            }

            // After the loop prev is the last row; a continuation there has no following row, so
            // it also becomes an end. Example: one column over three rows with states 1, 2, 2 ends
            // as 1, 2, 3. With a single row the loop never runs and prev stays null, so that row
            // is left unchanged.
            if (prev != null) {
                for (int col = 0; col < prev.length; col++)
                    if (prev[col] == 2)
                        prev[col] = 3;

            }
            processChildren(content.children);
            if (started)
                context.documentModel.endTable();
            context.documentContext.popTable();
        }
        return true;
    }

    /**
     * Builds one merge state per grid column for a row. Each cell writes its state at its starting
     * column and then advances by its gridSpan, so the other columns a span covers stay 0.
     * Example: cells with spans 2 and 1, the second a restart, give [0, 0, 1]. The width comes
     * from columnWidths, or from painters when no grid was read. A cell that starts past the last
     * column throws ArrayIndexOutOfBoundsException.
     */
    private int[] computeCellStates(RevisionElement6 row) {
        int statesLength;
        if (columnWidths != null)
            statesLength = columnWidths.length;
        else
            statesLength = painters.length;

        int states[] = new int[statesLength];
        for (int i = states.length; --i >= 0; )
            states[i] = 0;

        int cellIndex = 0;
        for (int i = 0; i < row.children.size(); i++) {
            ChildElement3 element = (ChildElement3) row.children.get(i);
            if (element instanceof TableElement2) {
                TableElement2 cell = (TableElement2) element;
                int state;
                int cols;

                if (cell.sectionProps != null) {
                    cols = cell.sectionProps.textBody == null ? 1 : cell.sectionProps.textBody.decimalValue.intValue();
                    if (cell.sectionProps.scene3d == null)
                        state = 0;
                    else
                    if (cell.sectionProps.scene3d.conformance == RestartMode.RESTART)
                        state = 1;
                    else
                        state = 2;
                } else {
                    state = 0;
                    cols = 1;
                }
                states[cellIndex] = state;
                cellIndex += cols;
            }
        }

        return states;
    }

    /**
     * True when any column of the row restarts or continues a vertical merge. It recomputes the
     * states instead of reading rowStates.
     */
    private boolean hasMergeState(RevisionElement6 row) {
        int rowStates[] = computeCellStates(row);
        boolean hasMerges = false;
        for (int i = 0; i < rowStates.length; i++)
            if (rowStates[i] == 1 || rowStates[i] == 2) {
                hasMerges = true;
                break;
            }

        return hasMerges;
    }

    /**
     * Reads the column widths before the table properties and keeps the properties container as
     * tableBody; onEnd releases the active table only when tableBody is set.
     */
    private boolean processTableGrid(ContainerElement20 content) throws ParseException2 {
        setColumnWidths(content.tblGrid);
        processTable(content.tblPr);
        tableBody = content.tblPr;
        return true;
    }

    /**
     * Each row gets a new ElementRenderer bound to this handler, which lays out its cells.
     */
    private boolean processRow(RevisionElement6 content) throws ParseException2 {
        ElementRenderer cellGroup = new ElementRenderer(context, writer, this);
        return cellGroup.render(content);
    }

    /**
     * Files each conditional part under its type, so a later part of the same type replaces an
     * earlier one. Entries must be DocumentPartHandler, and a null list leaves every slot empty.
     */
    public static SlotHolder collectBands(List children) {
        SlotHolder template = new SlotHolder();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                DocumentPartHandler child = (DocumentPartHandler) children.get(i);
                String type = child.tableType == null ? "" : child.tableType.value();
                switch (type) {
                    case "firstRow":
                        template.slotK = child;
                        continue;
                    case "firstCol":
                        template.slotL = child;
                        continue;
                    case "lastRow":
                        template.slotN = child;
                        continue;
                    case "lastCol":
                        template.slotM = child;
                        continue;
                    case "wholeTable":
                        template.slotS = child;
                        continue;
                    case "nwCell":
                        template.slotO = child;
                        continue;
                    case "neCell":
                        template.slotP = child;
                        continue;
                    case "swCell":
                        template.slotQ = child;
                        continue;
                    case "seCell":
                        template.slotR = child;
                        continue;
                    case "band1Horz":
                        template.slotH = child;
                        continue;
                    case "band1Vert":
                        template.slotJ = child;
                        continue;
                    case "band2Horz":
                        template.slotG = child;
                        continue;
                    case "band2Vert":
                        template.slotI = child;
                        break;
                }
            }

        }
        return template;
    }

    /**
     * Rows or columns beyond what was recorded read as 0, no merge; row counts only row elements,
     * in order.
     */
    public int getRowFlag(int row, int col) {
        if (row >= rowStates.size())
            return 0;
        int states[] = (int[]) rowStates.get(row);
        return col < states.length ? states[col] : 0;
    }

    /**
     * Searches the painters already in use, from the newest back, for one with status 102 at
     * position y and returns its index. If none matches, a new painter is created at spanCount
     * with that y and status, and spanCount advances by one.
     */
    public int findOrCreateSlot(int y) {
        int pos = spanCount;
        do {
            if (--pos < 0)
                break;
            if (painters[pos].status == 102 && painters[pos].x == y)
                return pos;
        } while (true);
        painters[spanCount] = createPainter();
        painters[spanCount].x = y;
        painters[spanCount].status = 102;
        pos = spanCount;
        spanCount = pos + 1;
        return pos;
    }

    /**
     * Runs when an element opens. For types 1882, 1899 and 1955 it calls finish on the element's
     * node. Type 1875 falls through to the same call after raising the converter's pending count,
     * so the counter tracks how many 1875 elements are open for onEnd.
     */
    @Override
    public void onStart(SaxContentHandler epub3writer) {
        ElementSlot element = epub3writer.getAncestor(0);
        switch (element.offset) {
            case 1875:
                context.pending++;
            case 1882:
            case 1899:
            case 1955:
                element.element.finish();
                break;
        }
    }

    /**
     * Dispatches a child. Rows go to processRow, and a nested ContainerElement20 goes to
     * processTableRows, which only counts missing feature 3 while this table is active. Anything
     * else goes back to the converter's general handling.
     */
    public boolean processElement(ChildElement3 content) throws ParseException2 {
        if (content instanceof RevisionElement6)
            return processRow((RevisionElement6) content);
        if (content instanceof ContainerElement20)
            return processTableRows((ContainerElement20) content);
        else
            return context.documentContext.process(writer, content);
    }

    @Override
    public void onEnd(SaxContentHandler epub3writer) throws ParseException2 {
        ElementSlot element = epub3writer.getAncestor(0);
        switch (element.offset) {
            case 1875:
                // Only the outermost 1875 element, when the pending count is 1, ends the table, and
                // only if it was begun. It detaches this listener, flushes the one row that may
                // still be held and closes the table.
                if (started && context.pending == 1) {
                    epub3writer.removeListener(this);
                    if (pendingRows.size() > 0) {
                        if (pendingRows.size() > 1)
                            throw new ParseException("Table's row cache has more than one entry");
                        int nxt[] = null;
                        // The held row's merges can now be settled: the last pair of recorded rows
                        // is compared, and any continuation in the final row becomes an end.
                        // Example: with rowCount 5, pos runs only over 3, comparing rows 3 and 4.
                        int maxcol = Math.max(0, rowCount - 2);
                        for (int pos = maxcol; pos < rowCount - 1; pos++) {
                            int cur[] = (int[]) rowStates.get(pos);
                            nxt = (int[]) rowStates.get(pos + 1);
                            for (int col = 0; col < cur.length; col++)
                                if (cur[col] == 2 && nxt[col] != 2)
                                    cur[col] = 3;

                        }

                        if (nxt != null) {
                            for (int col = 0; col < nxt.length; col++)
                                if (nxt[col] == 2)
                                    nxt[col] = 3;

                        }
                        RevisionElement6 row = (RevisionElement6) pendingRows.remove(0);
                        ElementRenderer cellGroup = new ElementRenderer(context, epub3writer, this);
                        cellGroup.render(row);
                    }
                    context.documentModel.endTable();
                }
                // Lowered on every 1875 close, which matches the rise in onStart.
                context.pending--;
                if (tableBody != null) {
                    context.documentContext.popTable();
                }
                break;
            // The default table style is applied before the column widths are taken from the grid
            // node.
            case 1882: {
                ColumnGrid grid = (ColumnGrid) element.element;
                StyleElementHandler tableStyle = context.lookupStyle("table");
                applyTableStyle(tableStyle);
                setColumnWidths((ColumnGrid) element.element);
                break;
            }
            // A table that is already active is only counted as missing feature 3; this handler
            // then takes the slot anyway and applies the properties node.
            case 1889:
                if (context.documentContext.peekTable() != null) {
                    DocxConverter.countMissingFeature2(3);
                }
                context.documentContext.pushTable(this);
                tableBody = (SpecialChildrenElement) element.element;
                processTable(tableBody);
                break;
            // Each closed row opens the table if it is the first row, records its merge states and
            // joins the queue.
            case 1955: {
                RevisionElement6 row = (RevisionElement6) element.element;
                if (!started) {
                    context.documentModel.startCell(this);
                    started = true;
                }
                int states[] = computeCellStates(row);
                rowStates.add(states);
                rowCount++;
                pendingRows.add(row);
                // Rows are held back while a vertical merge may still continue into the next row
                while (!pendingRows.isEmpty())
                    if (pendingRows.size() > 1) {
                        row = (RevisionElement6) pendingRows.remove(0);
                        int dist = pendingRows.size();
                        // When a row leaves the queue because a later row exists, it is compared
                        // with the row after it, so any continuation in it that stops in the next
                        // row becomes an end before it is laid out. Example: rowCount 3 with rows
                        // 1 and 2 queued gives dist 1 after the removal, so pos runs over 1 only,
                        // comparing rows 1 and 2.
                        for (int pos = Math.max(0, rowCount - dist - 1); pos < rowCount - dist; pos++) {
                            int cur[] = (int[]) rowStates.get(pos);
                            int nxt[] = (int[]) rowStates.get(pos + 1);
                            for (int col = 0; col < cur.length; col++)
                                if (cur[col] == 2 && nxt[col] != 2)
                                    cur[col] = 3;

                        }

                        ElementRenderer cellGroup = new ElementRenderer(context, epub3writer, this);
                        cellGroup.render(row);
                    } else
                    if (pendingRows.size() == 1 && !hasMergeState((RevisionElement6) pendingRows.get(0))) {
                        row = (RevisionElement6) pendingRows.remove(0);
                        ElementRenderer cellGroup = new ElementRenderer(context, epub3writer, this);
                        cellGroup.render(row);
                    } else {
                        return;
                    }
                break;
            }
        }
    }

    /**
     * Entries that are not ChildElement3 are skipped, and the results of processElement are
     * ignored.
     */
    public void processChildren(List children) throws ParseException2 {
        if (children != null)
            for (int i = 0; i < children.size(); i++) {
                Object o = children.get(i);
                if (o instanceof ChildElement3)
                    processElement((ChildElement3) o);
            }
    }

    /**
     * Stays null until processTableGrid or a 1889 close sets it.
     */
    public SpecialChildrenElement getTableProperties() {
        return tableBody;
    }

    /**
     * Null until a grid has been read; the field's own array is returned.
     */
    public Measure2[] getColumnDefs() {
        return columnWidths;
    }


}
