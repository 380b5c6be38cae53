/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 368):
 * a cell border of the borders list (MarkupElement17).
 */
package unnamed;

public class MarkupElement16 extends CellBorder {

    public MarkupElement16(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
