/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/picture (element id 1317). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MessageDispatcherPart extends XmlElement3 {

    public MessageDispatcherPart(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
