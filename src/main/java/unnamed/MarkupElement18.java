/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 378, 674, 793, 1003,
 * 1102, 1569 and 3 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class MarkupElement18 extends XmlElement3 {

    public MarkupElement18(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
