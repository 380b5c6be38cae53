/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 405, 1259, 1331):
 * a cell (c, nc, oc): its reference, style, type, value and inline string, read by SheetParser.
 */
package unnamed;

public class MarkupElement20 extends PlaceholderHandler {

    public MarkupElement20(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
