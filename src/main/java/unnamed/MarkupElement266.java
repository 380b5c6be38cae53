/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1628): the SelectionRanges
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement266 extends SelectionRanges {

    public MarkupElement266(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
