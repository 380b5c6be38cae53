/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 981): the
 * HeaderFooter that the worksheet element (WorksheetBody) keeps; other parents keep it
 * under this name.
 */
package unnamed;

public class MarkupElement144 extends HeaderFooter {

    public MarkupElement144(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
