/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 2019). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement611 extends XmlElement3 {

    public MarkupElement611(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
