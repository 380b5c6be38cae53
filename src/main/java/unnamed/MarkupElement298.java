/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1788):
 * a gradient stop, the PositionHolder that a gradient fill (Margins2) collects.
 */
package unnamed;

public class MarkupElement298 extends PositionHolder {

    public MarkupElement298(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
