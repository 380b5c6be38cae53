/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1417): the PictureElement
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement210 extends PictureElement {

    public MarkupElement210(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
