/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 374):
 * the borders list of the styleSheet element (PropertyContainer.fillChild).
 */
package unnamed;

public class MarkupElement17 extends CountRule {

    public MarkupElement17(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
