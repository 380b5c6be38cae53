/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1682): the
 * SheetPropertiesElement that the worksheet element (WorksheetBody) keeps; other parents keep it
 * under this name.
 */
package unnamed;

public class MarkupElement283 extends SheetPropertiesElement {

    public MarkupElement283(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
