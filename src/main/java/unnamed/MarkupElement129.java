/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 885):
 * the fonts list, a CountedNameListElement of MarkupElement128 fonts.
 */
package unnamed;

public class MarkupElement129 extends CountedNameListElement {

    public MarkupElement129(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
