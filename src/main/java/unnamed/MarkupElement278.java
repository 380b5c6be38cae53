/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1677): the SheetFormatNode
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement278 extends SheetFormatNode {

    public MarkupElement278(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
