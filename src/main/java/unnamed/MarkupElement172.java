/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1217):
 * a mergeCell: its ref attribute, kept by the mergeCells element (MarkupElement173).
 */
package unnamed;

public class MarkupElement172 extends ReferenceElement3 {

    public MarkupElement172(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
