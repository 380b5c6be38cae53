/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1684):
 * a sheetView of the worksheet sheetViews list (HeaderedList).
 */
package unnamed;

public class MarkupElement285 extends SheetViewSettings {

    public MarkupElement285(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
