/*
 * The workbook's views (bookViews, element id 363 of
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main) that OpcodeFactory creates: the
 * factory's name for ItemContainer6, which the workbook element reads.
 */
package unnamed;

public class MarkupElement15 extends ItemContainer6 {

    public MarkupElement15(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
