/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 206, 215, 216, 237,
 * 265, 314 and 26 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class MarkupElement403 extends XmlElement3 {

    public MarkupElement403(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
