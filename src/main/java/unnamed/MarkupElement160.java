/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 1104, 1105): the
 * RelationshipIdElement4 that the worksheet element (WorksheetBody) keeps; other parents keep it
 * under this name.
 */
package unnamed;

public class MarkupElement160 extends RelationshipIdElement4 {

    public MarkupElement160(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
