/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 836):
 * a cell formula (f) of a cell (PlaceholderHandler.colorMap).
 */
package unnamed;

public class MarkupElement115 extends CellElement2 {

    public MarkupElement115(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
