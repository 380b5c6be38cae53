/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1412): the
 * TextStyleElement2 that the worksheet element (WorksheetBody) keeps; other parents keep it under
 * this name.
 */
package unnamed;

public class MarkupElement209 extends TextStyleElement2 {

    public MarkupElement209(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
