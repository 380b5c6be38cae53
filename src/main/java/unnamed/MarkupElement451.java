/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 744). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement451 extends XmlElement3 {

    public MarkupElement451(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
