/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1395):
 * a pattern fill, the PatternFillHandler that a fill (StyleRefsBlock) keeps.
 */
package unnamed;

public class MarkupElement208 extends PatternFillHandler {

    public MarkupElement208(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
