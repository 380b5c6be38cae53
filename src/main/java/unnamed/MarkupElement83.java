/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 624): the
 * LinkLabelsElement that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement83 extends LinkLabelsElement {

    public MarkupElement83(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
