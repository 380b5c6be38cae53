/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 756): the ChartFormatNode
 * that the worksheet element (WorksheetBody) keeps; other parents keep it under this name.
 */
package unnamed;

public class MarkupElement103 extends ChartFormatNode {

    public MarkupElement103(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
