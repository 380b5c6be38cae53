/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 762, 1260, 1335):
 * the ItemElement that dxfs (CountedList4) collects.
 */
package unnamed;

public class MarkupElement104 extends ItemElement {

    public MarkupElement104(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
