/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1683): the SheetProtection
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement284 extends SheetProtection {

    public MarkupElement284(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
