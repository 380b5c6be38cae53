/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 1004, 1005, 1006,
 * 1074, 1714, 1848 and 1 more). It keeps its ids and text (XmlElement3) and no children of its
 * own: nothing reads it.
 */
package unnamed;

public class MarkupElement491 extends XmlElement3 {

    public MarkupElement491(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
