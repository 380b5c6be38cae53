/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1848):
 * its val attribute as a double value (a font size, for StyleParser).
 */
package unnamed;

public class MarkupElement300 extends DoubleValueElement2 {

    public MarkupElement300(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
