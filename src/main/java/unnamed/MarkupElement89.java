/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 633): the ViewNode that
 * the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement89 extends ViewNode {

    public MarkupElement89(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
