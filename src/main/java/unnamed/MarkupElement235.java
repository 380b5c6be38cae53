/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1501):
 * a rich-text run (r): its rPr and text, read by SheetParser.
 */
package unnamed;

public class MarkupElement235 extends TargetElement {

    public MarkupElement235(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
