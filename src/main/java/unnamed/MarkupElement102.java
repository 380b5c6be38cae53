/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 751): the
 * RelationshipIdElement2 that the worksheet element (WorksheetBody) keeps; other parents keep it
 * under this name.
 */
package unnamed;

public class MarkupElement102 extends RelationshipIdElement2 {

    public MarkupElement102(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
