/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 928):
 * a gradient fill, the Margins2 that a fill (StyleRefsBlock) keeps.
 */
package unnamed;

public class MarkupElement135 extends Margins2 {

    public MarkupElement135(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
