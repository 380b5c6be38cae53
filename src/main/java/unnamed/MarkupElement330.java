/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 2052): the
 * EntryListElement3 that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement330 extends EntryListElement3 {

    public MarkupElement330(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
