/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 316, 320, 378, 793,
 * 1044, 1045 and 6 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class MarkupElement411 extends XmlElement3 {

    public MarkupElement411(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
