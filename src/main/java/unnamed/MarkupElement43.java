/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 460):
 * the CountedListHandler4 that the styleSheet element (PropertyContainer) keeps as its geometryChild.
 */
package unnamed;

public class MarkupElement43 extends CountedListHandler4 {

    public MarkupElement43(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
