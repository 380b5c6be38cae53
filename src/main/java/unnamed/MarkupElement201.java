/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1381): the
 * PageMarginsElement that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement201 extends PageMarginsElement {

    public MarkupElement201(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
