/*
 * Receives the calls of a converter (shapes, text runs, paragraphs, tables, breaks) for the
 * document context it lays them out in, and records each one, in order and under a running
 * content id, in a buffer shared by all converters of the job. The page layout seeks back to a
 * content id when a paragraph or a row has to be laid out again on the next page, drops what lies
 * before an id once it is placed for good, and the converter releases the whole buffer at its end.
 * With a painter in its context (the job's PrintGraphicsBridge), the buffer also lays the calls out
 * as they come: text is broken into lines within the section's margins, each full line is drawn
 * through the runs' styles, and pages are begun and ended through the section's PageLayout.
 * Table rows are drawn through TableLayout.printRow once their cells are laid out, and header and
 * footer stories become the section's page items (PageItem). A drawing's groups (GroupShape) and
 * their shapes are placed in its floating box and drawn when it ends.
 */
package unnamed;

import java.util.Stack;
import java.util.Vector;

public class ReplayBuffer {
    public final DocumentContext context;
    /** Debug flags: a set bit sends that kind of record to debug log category 2. */
    int flags = 0;

    /** One recorded call: its content id, its kind (the method's name) and its arguments. */
    public static class Entry {
        public final int id;
        public final String kind;
        public final Object[] args;

        Entry(int id, String kind, Object[] args) {
            this.id = id;
            this.kind = kind;
            this.args = args;
        }
    }

    private static final Vector entries = new Vector();
    private static int nextId = 1;
    /** Index in entries of the next entry to replay; entries.size() when nothing is to replay. */
    private static int cursor;

    /** State that the replay tasks read and set on their target. */
    boolean enabled = true;
    boolean quiet;
    boolean silent;
    boolean nested;
    boolean printed;
    boolean initialized;
    boolean paragraphOpen;
    final Vector drawings = new Vector();
    final Vector pending = new Vector();
    final Vector document = new Vector();
    final Stack stack = new Stack();
    private TextStyle2 style;
    private boolean documentEnded;
    private boolean bidi;

    /** The runs (TextRun2) of the line being filled, the pen's x on it and the style last selected. */
    private final Vector line = new Vector();
    private double lineX;
    private TextStyle2 drawnStyle;
    /** The floating box sent for the next shape, and the shape being sent. */
    private FloatingBox box;
    private LayoutHandler shape;
    /** The floating box of the drawing being sent (addImage), until its end (addField). */
    private FloatingBox drawing;
    /** The header or footer story being sent (beginSection), -1 in the main text. */
    private int story = -1;
    /** Where lines and pictures go instead of the page: the open cell's fragments or the story's PageItem items. */
    private Vector sink;
    /** The page items (PageItem) that the current section's stories fill, null until its first story. */
    private Vector stories;
    /** The section's page begins with its first content, once its headers and footers are known. */
    private boolean pageDue;
    /** The pen on the page while a story is laid out. */
    private Vector22 bodyPen;

    public ReplayBuffer(DocumentContext context) {
        this.context = context;
    }

    /** The debug log category for records of the given flag bit: 2 when it is set, else 0 (off). */
    int flagMask(int bit) {
        return (flags & bit) != 0 ? 2 : 0;
    }

    private Entry record(String kind, Object... args) {
        synchronized (entries) {
            Entry e = new Entry(nextId++, kind, args);
            entries.add(e);
            cursor = entries.size();
            DebugLog2.log(flagMask(1), "Replay record %d %s\n", e.id, kind);
            return e;
        }
    }

    /** The id that the next recorded call gets. */
    public static int currentId() {
        synchronized (entries) {
            return nextId;
        }
    }

    /** Moves the replay cursor back to the first entry whose id is at least id. */
    public static void seekTo(int id) {
        synchronized (entries) {
            int i = 0;
            while (i < entries.size() && ((Entry) entries.get(i)).id < id) {
                i++;
            }
            cursor = i;
        }
    }

    /** The next entry to replay after a seekTo, or null at the end of the buffer. */
    public static Entry next() {
        synchronized (entries) {
            return cursor < entries.size() ? (Entry) entries.get(cursor++) : null;
        }
    }

    /** Drops the entries placed for good: those whose id is below id. */
    public static void discardBefore(int id) {
        synchronized (entries) {
            int n = 0;
            while (n < entries.size() && ((Entry) entries.get(n)).id < id) {
                n++;
            }
            for (int i = 0; i < n; i++) {
                entries.remove(0);
            }
            cursor = Math.max(0, cursor - n);
        }
    }

    public static void releaseAll() {
        synchronized (entries) {
            entries.clear();
            cursor = 0;
            nextId = 1;
        }
    }

    // Content of a page or story.

    /** The other version's name of openShape. */
    public void addShape(LayoutHandler shape) {
        openShape(shape);
    }

    public void addDrawItem(LayoutHandler shape) {
        record("drawItem", shape);
    }

    /** A drawing's floating box: its groups and shapes are placed in it and drawn at its end (addField). */
    public void addImage(FloatingBox box) {
        record("image", box);
        box.context = context;
        drawing = laysOut() ? box : null;
    }

    /** The floating box (position and wrapping) of the drawing whose shape follows. */
    public void addFloatingBox(DrawingLayoutVisitor box) {
        record("floatingBox", box);
        this.box = box;
    }

    public void processBox(FloatingBox box) {
        record("box", box);
    }

    public void addComment(GroupShape comment) {
        record("comment", comment);
        place(comment);
    }

    /** The drawing's first group takes its floating box (GroupShape.layoutFrame); a later group or shape goes in the last group. */
    private void place(ProcessorBase item) {
        if (drawing == null) {
            return;
        }
        try {
            if (drawing.anchor == null) {
                beginPage();
                ((GroupShape) item).layoutFrame(drawing, context);
            } else {
                drawing.anchor.merge(item, context);
            }
        } catch (ParseException2 e) {
            PrintGraphicsBridge.wrapAndThrow(e);
        }
    }

    public void addComment(ShapeGroup comment) {
        record("comment", comment);
    }

    public void addText(String text, TextStyle2 style) {
        if (text != null) {
            for (int i = 0; i < text.length() && !bidi; i++) {
                bidi = BidiDetector.isArabic(text.charAt(i));
            }
            Entry e = record("text", text, style);
            if (style != null) {
                style.contentId = e.id;
            }
            if (laysOut() && paragraphOpen && style != null) {
                try {
                    layText(text, style);
                } catch (ParseException2 ex) {
                    PrintGraphicsBridge.wrapAndThrow(ex);
                }
            }
        }
    }

    /** A run of text with its own style, which also becomes the style of what follows. */
    public void processText2(String text, TextStyle2 style) {
        this.style = style;
        addText(text, style);
    }

    public void applyStyle(TextStyle2 style) {
        this.style = style;
        record("style", style);
    }

    /** The other version's name of startParagraph. */
    public void addHyperlink(CellAlignment link) {
        startParagraph(link);
    }

    /** The other version's name of endParagraph. */
    public void addBookmark() {
        endParagraph();
    }

    public void addField() {
        record("field");
        try {
            if (drawing != null && drawing.anchor != null) {
                drawing.layoutContent(context, false);
            }
        } catch (ParseException2 e) {
            PrintGraphicsBridge.wrapAndThrow(e);
        }
        drawing = null;
    }

    /** The other version's name of sectionEnd. */
    public void addTabStop(int first, int count) {
        sectionEnd(first, count);
    }

    /** The other version's name of beginSection. */
    public void addIndex(int kind) {
        beginSection(kind);
    }

    /** The other version's name of closeGroup (DrawingGroupProcess). */
    public void addLineBreak() {
        closeGroup();
    }

    /** The other version's name of closeShape. */
    public void addPageBreak() {
        closeShape();
    }

    /** The other version's name of endSection. */
    public void addSectionBreak() {
        endSection();
    }

    /**
     * A section starts: the first one begins the job, a later one ends the page that has begun, and
     * either begins its first page with its first content; a continuous one goes on below the text
     * of the page.
     */
    public void startSection(PageLayout layout, int first, int count) {
        record("section", layout, first, count);
        if (context.writer != null) {
            try {
                endLine();
                stories = null;
                if (context.section == null) {
                    context.writer.writeHeader();
                    pageDue = true;
                } else if (layout.columnBreakMode != 0 && !pageDue) {
                    beginPage();
                    context.section.advancePage(context);
                    pageDue = true;
                } else if (!pageDue) {
                    // PageLayout.startNewPage starts its text below the painter's y
                    layout.pageIndex = context.section.pageIndex;
                    layout.isPrinting = true;
                    context.writer.currentY = context.section.cursorY;
                    context.section = layout;
                    layout.startNewPage(context);
                }
                context.section = layout;
                layout.flowContext = context;
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
    }

    /** The other version's name of startSection. */
    public void addSpan(PageLayout layout, int first, int count) {
        startSection(layout, first, count);
    }

    public void sectionEnd(int first, int count) {
        record("sectionEnd", first, count);
    }

    /**
     * A header or footer story of the given kind (0 even header to 5 first footer, PageItem) and its
     * end: it is laid out from where PageItem.positionItem puts it into a page item, which the
     * section's pages draw (PageLayout.applyPageItems) from its first page, or for a continuous
     * section from the next one.
     */
    public void beginSection(int kind) {
        record("headerFooter", kind);
        if (context.writer != null && context.section != null) {
            if (stories == null) {
                stories = new Vector();
                if (pageDue) {
                    context.pageItems = stories;
                } else {
                    context.nextPageItems = stories;
                }
            }
            PageItem item = new PageItem(kind);
            stories.addElement(item);
            sink = item.items;
            PageLayout section = context.section;
            bodyPen = new Vector22(section.cursorX, section.cursorY);
            Vector22 top = item.positionItem(new Vector22(0, 0), section);
            section.cursorX = top.x;
            section.cursorY = top.y;
        }
        story = kind;
    }

    public void endSection() {
        if (story >= 0 && sink != null) {
            try {
                endLine();
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
            context.section.cursorX = bodyPen.x;
            context.section.cursorY = bodyPen.y;
            sink = null;
        }
        story = -1;
        record("/headerFooter");
    }

    // Paragraphs.

    /**
     * A paragraph starts: it becomes the block format, and its first line starts below the
     * paragraph before (CellAlignment.layoutBlock), at its indent.
     */
    public void startParagraph(CellAlignment props) {
        paragraphOpen = true;
        props.paragraphIndex = record("paragraph", props).id;
        if (laysOut()) {
            try {
                if (context.section == null) {
                    PageLayout letter = new PageLayout(15840, 12240);
                    letter.setTopMargin(letter.setBottomMargin(letter.setLeftMargin(letter.setRightMargin(1440))));
                    startSection(letter, 0, 1);
                }
                beginPage();
                context.blockFormat = context.paraProps = props;
                props.flow = context;
                props.cellIndex = 0;
                PageLayout section = context.section;
                section.cursorX = section.getLeftEdge(context);
                props.setBorderPositions(section.cursorX, 0, context);
                props.layoutBlock(false, context);
                props.recomputeTabs(context);
                lineX = section.cursorX;
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
    }

    public void openParagraph(CellAlignment format) {
        startParagraph(format);
    }

    public void addParagraph(CellAlignment format) {
        startParagraph(format);
        endParagraph();
    }

    /** A paragraph ends: its last line is drawn and the space after it taken; a paragraph with no text still takes a line. */
    public void endParagraph() {
        if (laysOut() && paragraphOpen) {
            try {
                if (line.isEmpty() && context.blockFormat.cellIndex == 0 && context.fontState != null) {
                    layText(" ", context.fontState);
                }
                endLine();
                // the space after it (CellAlignment.getMinimumWidth), which the next one's space before takes into account
                context.section.cursorY += context.blockFormat.getMinimumWidth();
                context.prevCell = context.blockFormat;
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
        paragraphOpen = false;
        record("/paragraph");
    }

    public void closeParagraph() {
        endParagraph();
    }

    // Tables.

    /** The sheet converters' name of endRow (TableRowRecord logs it as "/TableRow"). */
    public void startTable() {
        endRow();
    }

    /** A table starts at the pen, at the left edge of the text; its rows are drawn as they end (endRow). */
    public void startTable(TableLayout table) {
        record("table", table);
        if (laysOut() && story < 0 && table != null) {
            try {
                beginPage();
                endLine();
                table.position = new Point(context.section.getLeftEdge(context), context.section.cursorY);
                context.registerTable(table);
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
    }

    public void startNestedTable() {
        record("nestedTable");
    }

    /** A table ends: the text goes on below its last row. */
    public void endTable() {
        record("/table");
        TableLayout table = context.currentTable();
        if (laysOut() && story < 0 && table != null) {
            context.rowStack.removeElement(table);
            // PageLayout.getRightEdge takes a rowStack for a table being laid out
            if (context.currentTable() == null) {
                context.rowStack = null;
            }
            context.section.cursorX = context.section.getLeftEdge(context);
        }
    }

    /** A row starts below the one before, at the table's left edge, with no cells yet. */
    public void startRow(TableRow row) {
        int id = record("row", row).id;
        TableLayout table = context.currentTable();
        if (laysOut() && story < 0 && table != null) {
            row.cells = new Vector();
            row.margins = new Margins();
            // the row's top and bottom cell margins, which its cells' heights and text take (LayoutBlock)
            row.leftMargin = row.paddingTop;
            row.rightMargin = row.paddingBottom;
            row.position = new Point(table.position.x, context.section.cursorY);
            row.contentId = id;
            table.lastRow = row;
            table.rowIndex = 0;
            try {
                table.addRow(row);
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
    }

    public void addRow(TableRow row) {
        startRow(row);
    }

    /**
     * A row ends: it is as high as its tallest cell, goes on the next page when it reaches the
     * bottom, and its cells are drawn with their borders and content (TableLayout.printRow).
     */
    public void endRow() {
        record("/row");
        TableLayout table = context.currentTable();
        if (laysOut() && story < 0 && table != null && table.lastRow != null && table.lastRow.lastCell() != null) {
            try {
                table.printRow(context, table.lastRow);
                context.section.cursorY = table.lastRow.position.y + table.lastRow.topPadding;
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
    }

    /** The DOCX converter's name of startTable (TableRenderer). */
    public void startCell(TableLayout table) {
        startTable(table);
    }

    public void startCell(CellSource cell) {
        record("cell", cell);
    }

    /**
     * A cell starts right of the one before in its row: its text lies between its paddings (the
     * table's anchorX and the cell at rowIndex, PageLayout.getLeftEdge / getRightEdge) and its lines
     * and pictures are kept in its fragments until its row is drawn.
     */
    public void addCell(LayoutBlock cell) {
        record("cell", cell);
        TableLayout table = context.currentTable();
        if (laysOut() && story < 0 && table != null && table.lastRow != null) {
            try {
                endLine();
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
            ParagraphLayout row = table.lastRow;
            LayoutBlock block = new LayoutBlock(context, cell, table);
            LayoutBlock before = row.lastCell();
            double x = before == null ? row.position.x : before.position.x + before.getEffectiveWidth();
            row.addCell(block, x, row.position.y);
            block.position = new Point(x, row.position.y);
            table.rowIndex = (short) row.cells.size();
            table.anchorX = x + block.paddingLeft;
            context.section.cursorY = row.position.y + block.paddingTop;
            context.columnStack.addElement(new CellLayoutAdapter(table, block));
            stack.push(block);
            sink = block.fragments;
        }
    }

    /** The other version's name of addCell. */
    public void addRun(LayoutBlock run) {
        addCell(run);
    }

    public void endCell() {
        if (story < 0 && sink != null) {
            try {
                endLine();
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
            stack.pop();
            context.columnStack.removeElementAt(context.columnStack.size() - 1);
            sink = null;
        }
        record("/cell");
    }

    /** The DOCX converter's names of addCell and endCell (TableBuilder). */
    public void pushBlock(TableBuilder cell) {
        addCell(cell);
    }

    public void popBlock() {
        endCell();
    }

    // Drawings, groups, shapes and boxes.

    public void startDrawing(LayoutHandler shape) {
        record("drawing", shape);
    }

    public void endDrawing() {
        record("/drawing");
    }

    public void openGroup(GroupShape group) {
        record("group", group);
    }

    /** A group ends: its drawing's innermost open group (FloatingBox.getTextFrame) takes no more members. */
    public void closeGroup() {
        record("/group");
        if (drawing != null && drawing.getTextFrame() != null) {
            drawing.getTextFrame().detached = true;
        }
    }

    public void endGroup() {
        closeGroup();
    }

    public void openShape(LayoutHandler shape) {
        record("shape", shape);
        this.shape = shape;
        place(shape);
    }

    /** A drawn Shape, through its layout handler. */
    public void openShape(ShapeLayout2 shape) {
        record("shape", shape);
    }

    public void addShape(ShapeLayout2 shape) {
        record("shape", shape);
    }

    /** A shape ends: it is placed in its floating box and drawn. */
    public void closeShape() {
        record("/shape");
        if (laysOut() && shape != null && (shape.layoutBox != null || box != null)) {
            try {
                drawShape();
            } catch (ParseException2 e) {
                PrintGraphicsBridge.wrapAndThrow(e);
            }
        }
        shape = null;
    }

    public void beginBox(Drawing box) {
        record("box", box);
    }

    public void startBox(FloatingBox box) {
        record("box", box);
    }

    public void startInlineBox(GroupShape box) {
        record("inlineBox", box);
    }

    public void endInlineBlock() {
        record("/inlineBox");
    }

    public void endBox() {
        record("/box");
    }

    public void endBoxNode() {
        record("/boxNode");
    }

    /** The DOCX converter's name of startRow (ElementRenderer). */
    public void beginRender(ElementRenderer row) {
        startRow(row);
    }

    public void finish() {
        record("finish");
    }

    public void flush() {
        record("flush");
    }

    /** The document ends: its last line is drawn and its last page ended. */
    public void endDocument() {
        if (!documentEnded) {
            record("/document");
            documentEnded = true;
            if (context.writer != null && context.section != null) {
                try {
                    endLine();
                    beginPage();
                    context.section.advancePage(context);
                } catch (ParseException2 e) {
                    PrintGraphicsBridge.wrapAndThrow(e);
                }
            }
        }
    }

    // Layout.

    /** Whether the calls are laid out: the context has a painter. */
    private boolean laysOut() {
        return context.writer != null;
    }

    /** Begins the section's page that is due: the pen goes to its top left and the painter starts it. */
    private void beginPage() throws ParseException2 {
        if (pageDue && story < 0) {
            pageDue = false;
            context.section.startNewPage(context);
            context.section.printPage(context);
            TextStyle2.resetRunState();
            drawnStyle = null;
        }
    }

    /**
     * Lays text in style out on the current line: words go on while they fit between the pen and
     * the right boundary, a tab moves to the next tab stop, a line break (11) ends the line and a
     * page (12) or column break (14) the page.
     */
    private void layText(String text, TextStyle2 style) throws ParseException2 {
        CellAlignment para = context.blockFormat;
        boolean fontLoaded = false;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\t') {
                lineX = para.snapToTabStop(context, new Vector22(lineX, context.section.cursorY));
                i++;
            } else if (c == 11 || c == 12 || c == 14) {
                // a line break on an empty line still takes the height of a line
                if (c == 11 && line.isEmpty()) {
                    layText(" ", style);
                }
                endLine();
                if (c != 11) {
                    // the break takes the rest of the page
                    PageLayout section = context.section;
                    section.breakColumnOrPageNow(context, section.getBottomLimit() - section.cursorY, null, lineX, section.cursorY, true);
                    lineX = context.section.cursorX;
                }
                i++;
            } else {
                int end = i;
                while (end < text.length() && text.charAt(end) > 14 && text.charAt(end) != ' ') {
                    end++;
                }
                while (end < text.length() && text.charAt(end) == ' ') {
                    end++;
                }
                if (!fontLoaded) {
                    // the style's font and metrics, as the painter will select them
                    if (style.painter == null) {
                        style.painter = context.writer;
                    }
                    style.context = context;
                    new TextStyle2(context).applyFontSpec(style);
                    context.fontState = style;
                    fontLoaded = true;
                }
                String word = text.substring(i, end);
                if (!line.isEmpty() && lineX + style.measureText(word.trim(), false) > context.section.getRightBoundary(context)) {
                    endLine();
                }
                TextRun2 last = line.isEmpty() ? null : (TextRun2) line.lastElement();
                double width = style.measureText(word, false);
                if (last != null && last.style.contentId == style.contentId && last.position.x + last.fixedWidth == lineX) {
                    last.text += word;
                    last.fixedWidth += width;
                } else {
                    line.addElement(new TextRun2(lineX, 0, word, width, style, para, null, true, false, null));
                }
                lineX += width;
                i = end;
            }
        }
    }

    /**
     * Places the shape being sent (LayoutHandler.merge) in its floating box and draws it there
     * (FloatingBox.renderRegion), or in a cell or story keeps it there as a run; an inline box stands
     * at the pen, on the next page when it reaches the section's bottom, and the pen moves below it.
     */
    private void drawShape() throws ParseException2 {
        beginPage();
        if (shape.layoutBox == null) {
            shape.layoutBox = box;
        }
        box = null;
        FloatingBox placed = shape.layoutBox;
        placed.anchor = shape;
        placed.context = context;
        boolean inline = placed.getWrapType() == WrapMode2.INLINE;
        if (inline) {
            endLine();
            if (sink == null) {
                context.section.breakColumnOrPage(context, placed.height(), null, context.section.cursorX, context.section.cursorY);
            }
            context.reset();
        }
        shape.merge(shape, context);
        if (sink == null) {
            placed.renderRegion(placed.position.x, placed.position.y + placed.height(), false, 0, context);
        } else {
            // drawn with its cell or story (DocumentContext.paintRuns)
            TextRun2 run = new TextRun2(placed.position.x, placed.position.y + placed.height(), context.blockFormat);
            run.shape = placed;
            sink.addElement(run);
        }
        if (inline) {
            context.section.registerLine(context);
            context.section.cursorY = placed.position.y + placed.height();
        }
    }

    /**
     * Ends the line being filled: it goes on the next page when it reaches the section's bottom
     * (PageLayout.breakColumnOrPage), is aligned, drawn run by run and closed (TextStyle2.endRun),
     * and the pen moves down by its height, as the paragraph's line spacing gives it, to the start of
     * the next line. In a cell or a header or footer story the placed runs go to the sink instead,
     * to be drawn with it.
     */
    private void endLine() throws ParseException2 {
        if (line.isEmpty()) {
            return;
        }
        PageLayout section = context.section;
        CellAlignment para = context.blockFormat;
        float ascent = 0;
        float descent = 0;
        for (int i = 0; i < line.size(); i++) {
            TextStyle2 style = ((TextRun2) line.elementAt(i)).style;
            // below the baseline: the descender (TextStyle2.leading, FontHeader.widthB) and the line gap (descent, spaceA)
            ascent = Math.max(ascent, style.ascent);
            descent = Math.max(descent, style.leading + style.descent);
        }
        double left = ((TextRun2) line.firstElement()).position.x;
        // the paragraph's line spacing (a multiple, exact or at least: CellAlignment.scaleHeight); mode 0 takes the font's
        double height = para.getLayoutMode() == 0 ? ascent + descent : para.scaleHeight(ascent + descent);
        if (sink == null && section.breakColumnOrPage(context, height, null, left, section.cursorY)) {
            context.reset();
            double shift = section.getLeftEdge(context) + (para.cellIndex > 0 ? para.firstIndent : para.getTotalIndent()) - left;
            for (int i = 0; i < line.size(); i++) {
                ((TextRun2) line.elementAt(i)).position.x += shift;
            }
            left += shift;
            lineX += shift;
            TextStyle2.resetRunState();
            drawnStyle = null;
        }
        // a centred or right-aligned line starts where CellAlignment.computeAlignedPos puts it
        double leftEdge = section.getLeftEdge(context);
        double offset = para.computeAlignedPos(section.getRightBoundary(context) - leftEdge, lineX, left);
        double shift = offset > 0 ? leftEdge + offset - left : 0;
        double baseline = section.cursorY + ascent;
        context.maxAscender = ascent;
        context.maxDescender = descent;
        TextRun2 run = null;
        for (int i = 0; i < line.size(); i++) {
            run = (TextRun2) line.elementAt(i);
            run.position.x += shift;
            run.position.y = baseline;
            run.indentFirst = (float) baseline;
            run.lineHeight = ascent + descent;
            if (sink != null) {
                sink.addElement(run);
                continue;
            }
            context.writer.moveTo(MathUtil.roundToInt(run.position.x), MathUtil.roundToInt(baseline), true);
            run.style.refreshFont(drawnStyle == null ? new TextStyle2(context) : drawnStyle, run.style);
            drawnStyle = run.style;
            run.style.drawRun(context, run);
        }
        if (sink == null) {
            run.style.endRun(context, run);
        }
        line.removeAllElements();
        section.registerLine(context);
        section.cursorY = baseline - ascent + height;
        section.cursorX = section.getLeftEdge(context) + para.firstIndent;
        lineX = section.cursorX;
    }

    /** The width of text in the current style, in twentieths of a point. */
    public double getNumericValue(String text) {
        if (text == null || style == null) {
            return 0;
        }
        try {
            return style.measureText(text, false);
        } catch (ParseException2 e) {
            return 0;
        }
    }

    /** True once right-to-left (Arabic) text has been added. */
    public boolean isBidi() {
        return bidi;
    }
}
