/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 854):
 * a fill, the StyleRefsBlock that fills (CountElement) collects.
 */
package unnamed;

public class MarkupElement123 extends StyleRefsBlock {

    public MarkupElement123(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
