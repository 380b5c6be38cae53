/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 457):
 * the CollectionElement2 that the styleSheet element (PropertyContainer) keeps as its lineChild.
 */
package unnamed;

public class MarkupElement40 extends CollectionElement2 {

    public MarkupElement40(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
