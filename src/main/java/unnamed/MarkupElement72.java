/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 563): the SheetListHandler
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement72 extends SheetListHandler {

    public MarkupElement72(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
