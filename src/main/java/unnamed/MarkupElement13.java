/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 326, 516, 844, 1852):
 * a color, the ObjectRecord that WorkbookContext.colorOf reads.
 */
package unnamed;

public class MarkupElement13 extends ObjectRecord {

    public MarkupElement13(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
