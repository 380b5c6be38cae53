/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1347): the
 * ItemListElement18 that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement193 extends ItemListElement18 {

    public MarkupElement193(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
