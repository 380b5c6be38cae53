/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 861):
 * the CountElement that the styleSheet element (PropertyContainer) keeps as its connectorChild.
 */
package unnamed;

public class MarkupElement124 extends CountElement {

    public MarkupElement124(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
