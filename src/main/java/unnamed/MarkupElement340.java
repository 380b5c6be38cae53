/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 2088):
 * a cell format (xf) of the cellXfs list (MarkupElement43).
 */
package unnamed;

public class MarkupElement340 extends CellFormat {

    public MarkupElement340(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
