/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1685): the HeaderedList
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement286 extends HeaderedList {

    public MarkupElement286(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
