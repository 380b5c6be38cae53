/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 1592, 1598). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement551 extends XmlElement3 {

    public MarkupElement551(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
