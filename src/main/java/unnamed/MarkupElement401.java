/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 202, 209, 210, 218,
 * 219, 221 and 197 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class MarkupElement401 extends XmlElement3 {

    public MarkupElement401(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
