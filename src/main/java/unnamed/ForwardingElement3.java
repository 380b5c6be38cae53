/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 1198, 1927). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ForwardingElement3 extends XmlElement3 {

    public ForwardingElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
