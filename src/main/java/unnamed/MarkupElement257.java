/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1579):
 * a row of the worksheet sheetData (MarkupElement276), read by SheetParser.
 */
package unnamed;

public class MarkupElement257 extends RowElement {

    public MarkupElement257(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
