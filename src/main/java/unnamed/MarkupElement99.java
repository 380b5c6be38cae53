/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 679): the
 * ReferenceElement3 that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement99 extends ReferenceElement3 {

    public MarkupElement99(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
