/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 1255, 1506):
 * its val attribute as value (a font name, for StyleParser).
 */
package unnamed;

public class MarkupElement184 extends AttributeValueElement {

    public MarkupElement184(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
