/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1860): the CountedList2
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement305 extends CountedList2 {

    public MarkupElement305(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
