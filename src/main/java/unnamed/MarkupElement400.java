/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 203, 361, 478, 510,
 * 526, 549 and 18 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class MarkupElement400 extends XmlElement3 {

    public MarkupElement400(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
