/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 2032):
 * a font vertical alignment, its val attribute as value, kept in a font (GroupElement3).
 */
package unnamed;

public class MarkupElement325 extends AttributeValueElement {

    public MarkupElement325(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
