/*
 * Parses a diagram color transform part and hands out fill and line colors from its style labels
 * in rotation. The constructor runs an SaxContentHandler over the part and registers for the end of
 * element 522, whose object handleClose keeps as colorTransform. Callers first select a label with
 * selectFirstNode or findNodeByName, which caches that label's list sizes. Each later applyFill or
 * applyLine call resolves the entry at a cursor through ThemeColorLookup, then advances the
 * cursor and wraps it to zero. A style label (styleLbl) is a NamedElement4, whose lineRef holds its
 * fillClrLst, effectRef its linClrLst and colorRef its txFillClrLst.
 */
package unnamed;

import java.util.ArrayList;

public class DiagramDataHandler implements FileProcessor {
    /**
     * The cursors are static, so all instances share one rotation position per color kind.
     * selectFirstNode sets them back to zero; findNodeByName leaves them as they are.
     */
    private static int patternCursor = 0;
    private static int fillCursor = 0;
    private static int lineCursor = 0;
    private LayoutXmlHandler colorTransform;
    /**
     * These counts are the sizes of the selected label's color lists, or 0 when a list is null.
     * They bound the cursors.
     */
    private int textCount;
    private int fillCount;
    private int lineCount;
    private DiagramLayout sourceData;

    DiagramDataHandler(DiagramLayout diagramLayout, PackagePart zipFile, DiagramDescriptor opcPackage) throws ParseException2 {
        this.sourceData = diagramLayout;
        SaxContentHandler elementBuilder = new SaxContentHandler(opcPackage);
        // Parsing happens inside the constructor, so colorTransform is already set when any other
        // method runs. It stays null if element 522 never closes.
        elementBuilder.enableLenient();
        elementBuilder.addEndListener(this, 4, 522);
        elementBuilder.parse(zipFile);
    }

    private void setColorTransform(LayoutXmlHandler handler) {
        Log2.log(11, "Processing ColorTransform\n");
        this.colorTransform = handler;
    }

    // Returns the next fill color of the label, cycling through its list on each call.
    int applyFill(NamedElement4 label, int i) throws ParseException {
        ArrayList arrayList = (ArrayList) label.lineRef.children;
        // No color is taken when the list is null or the cursor is not below fillCount; the
        // caller's default i is returned instead. That can happen after findNodeByName picks a
        // label with fewer colors, since it keeps the cursor. With three colors, successive calls
        // use entries 0, 1, 2, 0.
        if (!(arrayList == null || fillCursor >= fillCount)) {
            ValueElement37 entry = (ValueElement37) arrayList.toArray()[fillCursor];
            RepeatMode fillMethod = label.lineRef.colorMethod;
            RepeatMode fillMethod2 = label.lineRef.colorMethod;
            // A method other than REPEAT is only logged. The entry is still used and the cursor
            // still cycles.
            if (!fillMethod.equals(RepeatMode.REPEAT)) {
                Log2.log(11, "Fill method is not REPEAT\n");
            }
            fillCursor++;
            if (fillCursor == fillCount) {
                fillCursor = 0;
            }
            return ThemeColorLookup.resolveColor(entry, -1, this.sourceData.document, this.sourceData.styles, null, false);
        }
        return i;
    }

    @Override
    public void onStart(SaxContentHandler elementBuilder) {
        int i = elementBuilder.getAncestor(0).offset;
        Log2.log(11, "DiagramData: Unknown Element\n");
    }

    // Returns the next line color of the label, cycling through its list on each call.
    int applyLine(NamedElement4 label, int i) throws ParseException {
        ArrayList arrayList = (ArrayList) label.effectRef.children;
        // Line colors follow the same rule as fills, using their own shared cursor and lineCount.
        if (!(arrayList == null || lineCursor >= lineCount)) {
            ValueElement37 entry = (ValueElement37) arrayList.toArray()[lineCursor];
            RepeatMode lineMethod = label.effectRef.colorMethod;
            RepeatMode lineMethod2 = label.effectRef.colorMethod;
            if (!lineMethod.equals(RepeatMode.REPEAT)) {
                Log2.log(11, "Line method is not REPEAT\n");
            }
            lineCursor++;
            if (lineCursor == lineCount) {
                lineCursor = 0;
            }
            return ThemeColorLookup.resolveColor(entry, -1, this.sourceData.document, this.sourceData.styles, null, false);
        }
        return i;
    }

    @Override
    public void onEnd(SaxContentHandler elementBuilder) {
        ElementSlot data = elementBuilder.getAncestor(0);
        switch (data.offset) {
            case 522:
                setColorTransform((LayoutXmlHandler) data.element);
                return;
            default:
                Log2.log(11, "DiagramData: Unknown Element\n");
                return;
        }
    }

    NamedElement4 findNodeByName(String str) {
        // Picks the first label whose name matches str treated as a regular expression, not
        // compared literally, and loads its counts. If nothing matches it returns null and keeps
        // the earlier counts.
        for (int i = 0; i < this.colorTransform.itemElements.size(); i++) {
            NamedElement4 node = (NamedElement4) this.colorTransform.itemElements.get(i);
            if (node.name.matches(str)) {
                this.textCount = 0;
                if (node.colorRef.children != null) {
                    this.textCount = node.colorRef.children.size();
                }
                this.fillCount = 0;
                if (node.lineRef.children != null) {
                    this.fillCount = node.lineRef.children.size();
                }
                this.lineCount = 0;
                if (node.effectRef.children != null) {
                    this.lineCount = node.effectRef.children.size();
                }
                return node;
            }
        }
        return null;
    }

    NamedElement4 selectFirstNode() {
        // Assumes at least one style label exists. An empty list throws IndexOutOfBoundsException.
        NamedElement4 node = (NamedElement4) this.colorTransform.itemElements.get(0);
        this.textCount = 0;
        patternCursor = 0;
        if (node.colorRef.children != null) {
            this.textCount = node.colorRef.children.size();
        }
        this.fillCount = 0;
        fillCursor = 0;
        if (node.lineRef.children != null) {
            this.fillCount = node.lineRef.children.size();
        }
        this.lineCount = 0;
        lineCursor = 0;
        if (node.effectRef.children != null) {
            this.lineCount = node.effectRef.children.size();
        }
        return node;
    }
}
