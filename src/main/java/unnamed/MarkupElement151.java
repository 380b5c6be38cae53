/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1031): the SectionElement3
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement151 extends SectionElement3 {

    public MarkupElement151(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
