/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 456):
 * the CountedListHandler that the styleSheet element (PropertyContainer) keeps as its textChild.
 */
package unnamed;

public class MarkupElement39 extends CountedListHandler {

    public MarkupElement39(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
