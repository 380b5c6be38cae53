/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1255). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement512 extends XmlElement3 {

    public MarkupElement512(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
