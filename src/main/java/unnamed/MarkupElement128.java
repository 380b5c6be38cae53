/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 882):
 * a font, the GroupElement3 whose children StyleParser reads.
 */
package unnamed;

public class MarkupElement128 extends GroupElement3 {

    public MarkupElement128(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
