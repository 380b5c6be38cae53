/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 298). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement409 extends XmlElement3 {

    public MarkupElement409(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
