/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1634):
 * a font scheme, its val attribute as value, kept in a font (GroupElement3).
 */
package unnamed;

public class MarkupElement267 extends AttributeValueElement {

    public MarkupElement267(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
