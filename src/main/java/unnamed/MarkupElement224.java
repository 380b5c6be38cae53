/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1465): the
 * SheetPrintOptions that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement224 extends SheetPrintOptions {

    public MarkupElement224(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
