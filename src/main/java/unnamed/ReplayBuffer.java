/*
 * Receives the calls of a converter (shapes, text runs, paragraphs, tables, breaks) for the
 * document context it lays them out in, and records each one, in order and under a running
 * content id, in a buffer shared by all converters of the job. The page layout seeks back to a
 * content id when a paragraph or a row has to be laid out again on the next page, drops what lies
 * before an id once it is placed for good, and the converter releases the whole buffer at its end.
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

    public void addShape(LayoutHandler shape) {
        record("shape", shape);
    }

    public void addDrawItem(LayoutHandler shape) {
        record("drawItem", shape);
    }

    public void addImage(FloatingBox box) {
        record("image", box);
    }

    public void addFloatingBox(DrawingLayoutVisitor box) {
        record("floatingBox", box);
    }

    public void processBox(FloatingBox box) {
        record("box", box);
    }

    public void addComment(GroupShape comment) {
        record("comment", comment);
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

    public void addHyperlink(CellAlignment link) {
        record("hyperlink", link);
    }

    public void addBookmark() {
        record("bookmark");
    }

    public void addField() {
        record("field");
    }

    public void addTabStop(int position, int kind) {
        record("tabStop", position, kind);
    }

    public void addIndex(int index) {
        record("index", index);
    }

    public void addLineBreak() {
        record("lineBreak");
    }

    public void addPageBreak() {
        record("pageBreak");
    }

    public void addSectionBreak() {
        record("sectionBreak");
    }

    public void startSection(PageLayout layout, int first, int count) {
        record("section", layout, first, count);
    }

    public void addSpan(PageLayout layout, int first, int count) {
        record("span", layout, first, count);
    }

    public void sectionEnd(int first, int count) {
        record("sectionEnd", first, count);
    }

    /** A header or footer story of the given kind (0 even header to 5 first footer) and its end. */
    public void beginSection(int kind) {
        record("headerFooter", kind);
    }

    public void endSection() {
        record("/headerFooter");
    }

    // Paragraphs.

    public void startParagraph(CellAlignment props) {
        paragraphOpen = true;
        record("paragraph", props);
    }

    public void openParagraph(CellAlignment format) {
        paragraphOpen = true;
        record("paragraph", format);
    }

    public void addParagraph(CellAlignment format) {
        record("paragraph", format);
        record("/paragraph");
    }

    public void endParagraph() {
        paragraphOpen = false;
        record("/paragraph");
    }

    public void closeParagraph() {
        endParagraph();
    }

    // Tables.

    public void startTable() {
        record("table");
    }

    public void startTable(TableLayout source) {
        record("table", source);
    }

    public void startNestedTable() {
        record("nestedTable");
    }

    public void endTable() {
        record("/table");
    }

    public void startRow(TableRow row) {
        record("row", row);
    }

    public void addRow(TableRow row) {
        record("row", row);
    }

    public void endRow() {
        record("/row");
    }

    public void startCell(TableLayout cell) {
        record("cell", cell);
    }

    public void startCell(CellSource cell) {
        record("cell", cell);
    }

    public void addCell(LayoutBlock cell) {
        record("cell", cell);
    }

    public void addRun(LayoutBlock run) {
        record("run", run);
    }

    public void endCell() {
        record("/cell");
    }

    public void pushBlock(TableBuilder table) {
        record("block", table);
    }

    public void popBlock() {
        record("/block");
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

    public void closeGroup() {
        record("/group");
    }

    public void endGroup() {
        closeGroup();
    }

    public void openShape(LayoutHandler shape) {
        record("shape", shape);
    }

    /** A drawn Shape, through its layout handler. */
    public void openShape(ShapeLayout2 shape) {
        record("shape", shape);
    }

    public void addShape(ShapeLayout2 shape) {
        record("shape", shape);
    }

    public void closeShape() {
        record("/shape");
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

    public void beginRender(ElementRenderer renderer) {
        record("render", renderer);
    }

    public void finish() {
        record("finish");
    }

    public void flush() {
        record("flush");
    }

    public void endDocument() {
        if (!documentEnded) {
            record("/document");
            documentEnded = true;
        }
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
