/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1476): the SubItemList
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement226 extends SubItemList {

    public MarkupElement226(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
