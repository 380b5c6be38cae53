/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 378, 674, 793, 1003,
 * 1102, 1569 and 3 more):
 * one edge (left, right, top, bottom, diagonal...) of a cell border (CellBorder).
 */
package unnamed;

public class MarkupElement18 extends StyleXmlHandler {

    public MarkupElement18(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
