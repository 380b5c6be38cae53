/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 1056, 1707, 1912):
 * a string item (is, si, text): its text or its rich-text runs (TextItem).
 */
package unnamed;

public class MarkupElement154 extends TextItem {

    public MarkupElement154(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
