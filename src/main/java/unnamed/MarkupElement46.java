/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 470, 841):
 * a font charset or family, its val attribute as a long value, kept in a font (GroupElement3).
 */
package unnamed;

public class MarkupElement46 extends LongValueElement2 {

    public MarkupElement46(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
