/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1383): the
 * PageSetupElement2 that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement203 extends PageSetupElement2 {

    public MarkupElement203(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
