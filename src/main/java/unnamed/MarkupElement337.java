/*
 * A workbook view (workbookView, element id 2068 of
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main) that OpcodeFactory creates: the
 * factory's name for WorkbookView2, which the book views element reads.
 */
package unnamed;

public class MarkupElement337 extends WorkbookView2 {

    public MarkupElement337(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
