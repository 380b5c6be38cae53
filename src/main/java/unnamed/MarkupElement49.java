/*
 * The chart sheet element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 476): a Relations, which
 * keeps its children by id.
 */
package unnamed;

public class MarkupElement49 extends Relations {

    public MarkupElement49(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
