/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 823):
 * an extension, the UriReferenceElement that an extension list (ChildListHandler2) collects.
 */
package unnamed;

public class MarkupElement109 extends UriReferenceElement {

    public MarkupElement109(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
