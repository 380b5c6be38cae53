/*
 * The worksheet element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 2069): a WorksheetBody,
 * which keeps its children by id.
 */
package unnamed;

public class MarkupElement338 extends WorksheetBody {

    public MarkupElement338(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
