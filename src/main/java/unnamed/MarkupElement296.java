/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1751): the
 * SortStateHandler that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement296 extends SortStateHandler {

    public MarkupElement296(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
