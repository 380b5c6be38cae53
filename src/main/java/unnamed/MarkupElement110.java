/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 824): the
 * ChildListHandler2 that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement110 extends ChildListHandler2 {

    public MarkupElement110(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
