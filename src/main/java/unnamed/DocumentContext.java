/*
 * State shared by a conversion while it lays a document out: what is converted (kind, source,
 * mode), the painter it writes to, the current section and paragraph format, the lists of flow
 * objects, floating boxes and replay records of the page being built, line metrics carried from
 * line to line, and for binary Word files the streams and helpers of the file.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class DocumentContext {
    public final String kind;
    public final Object source;
    public final int mode;
    public boolean enabled;
    /** Content flows from page to page on its own (sheets), rather than by explicit breaks. */
    public boolean autoFlow;
    /** The page background shape of a Word document (w:background), set by ElementConverter. */
    public ElementConverter elementConverter;
    /** The VML shape types (v:shapetype) of a Word document by id, set by DocxConverter. */
    public DocumentContext2 shapeTypes;

    public Painter writer;
    /** The buffer the converter sends the document's content to. */
    public ReplayBuffer packageContainer;
    public PageLayout section;
    public CellAlignment blockFormat;
    public CellAlignment prevCell;
    public CellAlignment borderOwner;
    public CellAlignment paraProps;
    public TextStyle2 fontState;
    public TextStyle2 fontTemplate;
    /** The paragraph whose drop cap (its frame) the text flows beside, or null. */
    public CellAlignment owner;
    public TypedEntry3 tableRecord;
    public Vector22 lastPoint = new Vector22(0, 0);

    /** Runs (TextRun2) of the lines placed on the page. */
    public Vector flowList = new Vector();
    /** Replay records (TypedEntry3) of the current page, and the same by content id. */
    public Vector recordList = new Vector();
    public Hashtable contentRecords = new Hashtable();
    /** Floating boxes: all of them, those before and after the text, and those left over. */
    public Vector floatList = new Vector();
    public Vector beforeList = new Vector();
    public Vector afterList = new Vector();
    public Vector trailingList = new Vector();
    public Vector boxes = new Vector();
    public Vector pageItems;
    public Vector nextPageItems;
    public Vector lineBuffer = new Vector();
    /** Tables being laid out (TableLayout), innermost last; null until the first table starts. */
    public Vector rowStack;
    public Vector columnStack = new Vector();
    public Vector drawings;
    public Stack blockStack = new Stack();

    public int stateCode;
    public boolean stateCodeFlag;
    public boolean columnBreakPending;
    public boolean pageBreakPending;
    public boolean sectionBreakPending;
    public boolean sectionFlag;
    /** Whether the drawing being placed is anchored to sheet cells; an absolute anchor clears it. */
    public boolean cellAnchored;
    public boolean lineBroken;
    public boolean recordsChanged;
    public boolean abortRequested;
    public boolean layoutPass;
    public boolean rotatedPass;
    public boolean unrotated = true;
    public boolean measureOnly;
    public boolean keepNextFlag;
    public boolean fontSupportsText = true;
    public boolean recordRangesInDrawingFlag;
    public int lastSkipId;
    public int pendingIndentCount;
    public int pendingParagraphs;
    public int pendingErrors;
    public int prevFontSize;
    public int maxFontSize;
    public int pageWidth;
    public int pageHeight;
    public int sectionIndex;
    public int lineLength;
    public double lineHeight;
    public double descent;
    public float prevMaxDescender;
    public double maxAscender;
    public double maxDescender;
    public double maxLineGap;
    public double prevLineGap;
    public double lastIndentX;
    public String fieldText;

    /** Binary Word files: the streams of the compound file and the helpers that read them. */
    public BinaryReader2 mainStream;
    public BinaryReader2 tableStream;
    public BinaryReader2 fatStream;
    public BinaryReader2 header;
    public BinaryReader2 memory;
    public BinaryReader2 dataStream;
    public int mainCpOffset;
    public int secondaryCpOffset;
    public WordTextExtractor textExtractor;
    public TableBuilder2 tableBuilder;
    public ListTableReader paragraphFormats;
    public DrawingParser2 drawingParser;
    public BlipStore blipStore;
    /** Told when a shape with a text box is drawn; none is set, so text box stories are not drawn. */
    public ShapeListener shapeListener;
    public CompoundFileReader objectPool;
    public FontTable4 fontTable;
    public WordStyleSheet styleSheet;
    /** The floating shape anchors of the main text, by character position. */
    public FsaTable doc;

    /** Settings of the document (a DOCX settings part) that the layout follows. */
    public boolean hyphenationEnabled;
    public int lineWidthMode;
    public boolean flagE;
    public int pageHeightUnits;

    public void setHyphenationEnabled(boolean enabled) {
        hyphenationEnabled = enabled;
    }

    public void setLineWidthMode(int mode) {
        lineWidthMode = mode;
    }

    public void setFlagE(boolean flag) {
        flagE = flag;
    }

    public void setPageHeightUnits(int units) {
        pageHeightUnits = units;
    }

    /** Resets the contexts' shared state at the end of a job; a context keeps none. */
    public static void noop() {
    }

    public DocumentContext(String kind, Object source, int mode) {
        this.kind = kind;
        this.source = source;
        this.mode = mode;
        // the object handed down from Converter.convert is the job's painter
        this.writer = (Painter) source;
    }

    /**
     * Converts a binary Word file: the FIB at the head of the WordDocument stream names the table
     * stream (1Table or 0Table by its fWhichTblStm bit); the fonts, styles, lists, shape anchors
     * and drawings are read from there, then the first section (its page, headers and footers) and
     * every paragraph and table of the main text are written to the replay buffer.
     */
    public DocumentContext(CompoundFileReader storage, BinaryReader2 wordStream, Object source, int mode) throws ParseException2 {
        this("file", source, mode);
        enabled = true;
        objectPool = storage;
        mainStream = header = wordStream;
        tableStream = storage.openEntry((wordStream.readUnsignedShort(10) & 0x200) != 0 ? "1Table" : "0Table");
        if (tableStream == null) {
            throw new ParseException2("No table stream in Word file");
        }
        fatStream = memory = tableStream;
        // the header text starts after the main text and the footnotes (ccpText, ccpFtn)
        secondaryCpOffset = wordStream.getInt(76) + wordStream.getInt(80);
        dataStream = storage.openEntry("Data");
        // a file without pictures has no Data stream; a header or footer story marks its base in one
        if (dataStream == null)
            dataStream = new CompoundFileStream();
        packageContainer = new ReplayBuffer(this);
        drawingParser = new DrawingParser2(mainStream, tableStream, new PictureBlipHandler(this), true);
        // a picture's blip whose record is 36 bytes long stands in the WordDocument stream (its foDelay)
        blipStore = new BlipStore(packageContainer, mainStream);
        drawingParser.setImageSink(blipStore);
        fontTable = new FontTable4(this);
        tableBuilder = new TableBuilder2(this);
        textExtractor = new WordTextExtractor(this, tableBuilder, drawingParser, null);
        styleSheet = new WordStyleSheet(this);
        paragraphFormats = new ListTableReader(this, tableBuilder, textExtractor);
        doc = new FsaTable(this, textExtractor);
        // The first section's page, from the SEPX that the first SED of the PlcfSed (fcPlcfSed, 202) names.
        PageLayout layout = new PageLayout(15840, 12240);
        int seds = (wordStream.getInt(206) - 4) / 16;
        new SectionPropertyReader(this, textExtractor).applySepx(seds > 0 ? tableStream.getInt(wordStream.getInt(202) + 4 * (seds + 1) + 2) : -1, layout);
        packageContainer.startSection(layout, 0, 1);
        // Its headers and footers: PlcfHdd stories 6 to 11 are the section's PageItem kinds 0 to 5 (even,
        // odd header, even, odd footer, first page header, footer); without facing pages (the DOP's
        // first bit) even pages take the odd page's.
        HeaderFooter3 stories = new HeaderFooter3(this, secondaryCpOffset, 0);
        boolean facing = wordStream.getInt(406) > 0 && (tableStream.readUnsignedByte(wordStream.getInt(402)) & 1) != 0;
        for (int kind = 0; kind < 6; kind++) {
            int story = 6 + kind + (!facing && (kind == 0 || kind == 2) ? 1 : 0);
            if (stories.hasEntry(story)) {
                packageContainer.beginSection(kind);
                stories.process(story, 0);
                packageContainer.endSection();
            }
        }
        PieceIterator text = new PieceIterator(this);
        // The main text runs to its length in the file's header (ccpText, offset 76).
        text.setCpLimit(wordStream.getInt(76));
        while (text.isValid()) {
            RenderState3 props = tableBuilder.readRowProps(text);
            if (props.textParams.inTable) {
                tableBuilder.writeTable(text, props);
            } else if (props.underlineFlag) {
                tableBuilder.convertFrame2(text, props);
            } else {
                tableBuilder.writeParagraphs(text, props);
            }
        }
        packageContainer.endDocument();
    }

    /** The runs (TextRun2) placed on the page. */
    public Vector currentFlowList() {
        return flowList;
    }

    public Vector getBeforeList() {
        return beforeList;
    }

    public Vector getAfterList() {
        return afterList;
    }

    /** The innermost flow object (cell, column, shape) that text is laid into, or null. */
    public ContentFlow currentFlowObject() {
        return columnStack.isEmpty() ? null : (ContentFlow) columnStack.lastElement();
    }

    /** The flow object around the innermost one, or null. */
    public ContentFlow previousFlowObject() {
        return columnStack.size() < 2 ? null : (ContentFlow) columnStack.elementAt(columnStack.size() - 2);
    }

    public boolean hasContent(Vector list) {
        return list != null && !list.isEmpty();
    }

    public boolean containsFlow(Vector list) {
        return hasContent(list);
    }

    /** The last floating box, or null. */
    public FloatingBox currentBox() {
        return floatList.isEmpty() ? null : (FloatingBox) floatList.lastElement();
    }

    /** The line height with the given descender in place of this line's. */
    public double lineHeightWith(double descender) {
        return maxAscender + descender + maxLineGap;
    }

    /** The innermost table being laid out, or null outside tables. */
    public TableLayout currentTable() {
        return rowStack == null || rowStack.isEmpty() ? null : (TableLayout) rowStack.lastElement();
    }

    /** Flags of the table row that opened the current page (a split table's first row there). */
    public int tableRowFlags;

    /** A table row with these flags starts the current page. */
    public void enterTable(int rowFlags) {
        tableRowFlags = rowFlags;
    }

    /** A table row starts a fresh line: the line metrics carried from the line before are cleared. */
    public void beginRow() {
        maxAscender = 0;
        maxDescender = 0;
        maxLineGap = 0;
    }

    /** Makes table the innermost table being laid out, unless it already is. */
    public void registerTable(TableLayout table) {
        if (rowStack == null)
            rowStack = new Vector();
        if (currentTable() != table)
            rowStack.addElement(table);
    }

    /**
     * Paints runs (TextRun2) on the painter, each in its own style; a picture's run draws its box
     * (shape) with its bottom at the run's y, and other runs without text are skipped. As in
     * ReplayBuffer.endLine, the pen goes to each run's position in its font, and each line ends
     * (TextStyle2.endRun) at its last run.
     */
    public void paintRuns(Vector runs) throws ParseException2 {
        TextStyle2 drawn = new TextStyle2(this);
        for (int i = 0; runs != null && i < runs.size(); i++) {
            TextRun2 run = (TextRun2) runs.elementAt(i);
            if (run.style != null && run.text != null && run.text.length() > 0) {
                writer.moveTo(MathUtil.roundToInt(run.position.x), MathUtil.roundToInt(run.position.y), true);
                run.style.refreshFont(drawn, run.style);
                drawn = run.style;
                run.style.drawRun(this, run);
                TextRun2 next = i + 1 < runs.size() ? (TextRun2) runs.elementAt(i + 1) : null;
                if (next == null || next.position.y != run.position.y)
                    run.style.endRun(this, run);
            } else if (run.shape != null)
                run.shape.renderRegion(run.position.x, run.position.y, false, 0, this);
        }
    }

    /** Hands floating drawings (DrawingRef) to the context's drawings. */
    public void addFloats(Vector refs) {
        if (drawings == null)
            drawings = new Vector();
        for (int i = 0; i < refs.size(); i++)
            if (!drawings.contains(refs.elementAt(i)))
                drawings.addElement(refs.elementAt(i));
    }

    /** Prints the tables (TableLayout) that are still pending on the page. */
    public void finishTables(Vector tables) throws ParseException2 {
        for (int i = 0; tables != null && i < tables.size(); i++)
            ((TableLayout) tables.elementAt(i)).printTable(this);
    }

    /** Places an inline box where the pen stands in the current section. */
    public void processInlineObject(FloatingBox box) {
        box.position = new Vector22(section.cursorX, section.cursorY);
    }

    /** The view being drawn; shapes outside it are skipped. */
    public TextLayout textLayout = new TextLayout();
    /** Set while the shapes of a group are drawn. */
    public boolean inGroup;

    /**
     * Draws the text lines (TextRun2) of a shape at their positions, turned by angle. Returns true
     * when a line starts below bottom, that is when the text overflows its box.
     */
    public boolean drawTextLines(Vector lines, double bottom, boolean vertical, boolean grouped, double angle) throws ParseException {
        boolean overflow = false;
        for (int i = 0; lines != null && i < lines.size(); i++) {
            TextRun2 run = (TextRun2) lines.elementAt(i);
            if (run.position.y > bottom)
                overflow = true;
            if (run.style == null || run.text == null || run.text.length() == 0)
                continue;
            try {
                writer.drawText(run, (int) run.position.x, grouped || inGroup, angle);
            } catch (ParseException e) {
                throw e;
            } catch (ParseException2 e) {
                throw new ParseException(e.getMessage(), e);
            }
        }
        return overflow;
    }

    /** Draws the drawings (Drawing) that wait for a shape's text to be drawn first. */
    public void drawPending(Vector items) throws ParseException {
        for (int i = 0; items != null && i < items.size(); i++) {
            Drawing drawing = (Drawing) items.elementAt(i);
            if (drawing.content != null)
                drawing.content.writeTo(this, false);
        }
    }

    /** Replay state: the content id a replay starts at (-1: none pending), a marked id, and runs kept for it. */
    public int replayIndex = -1;
    public int replayMarker = -1;
    public TextRun2 pendingMarkRecord;
    public TextRun2 pendingFloatRecord;

    /** Marks the content id that a following replay goes back to. */
    public void setMarker(int contentId) {
        replayMarker = contentId;
    }

    public void setPendingMarkRecord(TextRun2 run) {
        pendingMarkRecord = run;
    }

    /** The run that the next replay marks, or null. */
    public TextRun2 getNextRecord() {
        return pendingMarkRecord;
    }

    public void setPendingFloatRecord(TextRun2 run) {
        pendingFloatRecord = run;
    }

    /** Runs waiting for their line; a replay rebuilds them. */
    public Vector pendingRuns() {
        return lineBuffer;
    }

    /** The content id of the replay under way, or -1. */
    public int pendingReplayIndex() {
        return replayIndex;
    }

    /** Keeps of list only the floating boxes that stand at a position of their own (not inline). */
    public Vector filterPositioned(Vector list) {
        Vector kept = new Vector();
        for (int i = 0; list != null && i < list.size(); i++) {
            Object item = list.elementAt(i);
            if (item instanceof FloatingBox && ((FloatingBox) item).getWrapType() != WrapMode2.INLINE)
                kept.addElement(item);
        }
        return kept;
    }

    /** Goes back in the replay buffer: to contentId, or with -1 to the marked id or else the current paragraph. */
    public void replay(int contentId) {
        if (contentId < 0)
            contentId = replayMarker >= 0 ? replayMarker : blockFormat.paragraphIndex;
        replayIndex = contentId;
        ReplayBuffer.seekTo(contentId);
    }

    /** Moves the current table row to the next page: replay goes back to the row's start. */
    public boolean shiftTableRow(boolean force) {
        TableLayout table = currentTable();
        if (table == null || table.lastRow == null || (!force && table.lastRow.keepTogether))
            return false;
        replayMarker = table.lastRow.contentId;
        return true;
    }

    /** A new section starts: the lines of the old one are dropped and, without a table record, its tables. */
    public void restartSection(boolean hasTableRecord) {
        flowList.removeAllElements();
        lineBuffer.removeAllElements();
        if (!hasTableRecord)
            rowStack = null;
        beginRow();
    }

    /** Drops the lines and boxes of a page once they are printed. */
    public void compactLists() {
        flowList.removeAllElements();
        beforeList.removeAllElements();
        trailingList.removeAllElements();
        lineBuffer.removeAllElements();
    }

    /** Clears the replay state once a page is done. */
    public void reset() {
        replayIndex = -1;
        replayMarker = -1;
        pendingMarkRecord = null;
        pendingFloatRecord = null;
        abortRequested = false;
    }

    /** The floating box whose content is being laid out: the last one placed, else the current one. */
    public FloatingBox currentBoxNode() {
        for (int i = boxes == null ? -1 : boxes.size() - 1; i >= 0; i--)
            if (boxes.elementAt(i) instanceof FloatingBox)
                return (FloatingBox) boxes.elementAt(i);
        return currentBox();
    }

    /** A new page starts with no line height carried over. */
    public void resetLastHeight() {
        lineHeight = 0;
        prevMaxDescender = 0;
    }

    /** Stores position with the record of contentId, making the record if there is none. */
    public void setContent(int contentId, Vector22 position) {
        TypedEntry3 record = getContent(contentId);
        if (record == null) {
            record = new TypedEntry3(contentId, stateCode, contentRecords.size(), blockFormat, currentFlowObject());
            contentRecords.put(new Integer(contentId), record);
        }
        record.setContent(position);
        recordsChanged = true;
    }

    /** Sends what the painter holds to its output; at a page end the pen goes back to the origin. */
    public void flushWriter(boolean pageEnd) {
        writer.flushPage(this);
        if (pageEnd)
            lastPoint = new Vector22(0, 0);
    }

    /** Draws the floating boxes of list where they were placed. */
    public void emitBoxes(Vector list) throws ParseException2 {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.elementAt(i) instanceof FloatingBox) {
                FloatingBox box = (FloatingBox) list.elementAt(i);
                box.renderRegion(box.position.x, box.position.y + box.height(), false, 0, this);
            }
        }
    }

    /**
     * Paints the runs (TextRun2) that stand above bottom; with release the lines are dropped
     * afterwards. Boxes among them are drawn where they were placed.
     */
    public void dumpLines(Vector lines, int bottom, boolean ignoreBottomMargin, boolean release, int bottomMargin) throws ParseException2 {
        Vector shown = new Vector();
        for (int i = 0; lines != null && i < lines.size(); i++) {
            Object line = lines.elementAt(i);
            if (line instanceof TextRun2) {
                if (((TextRun2) line).position.y <= bottom)
                    shown.addElement(line);
            } else if (line instanceof FloatingBox) {
                FloatingBox box = (FloatingBox) line;
                box.renderRegion(box.position.x, box.position.y + box.height(), ignoreBottomMargin, bottomMargin, this);
            }
        }
        paintRuns(shown);
        if (release && lines != null)
            lines.removeAllElements();
    }

    public TypedEntry3 getContent(int contentId) {
        return (TypedEntry3) contentRecords.get(new Integer(contentId));
    }
}
