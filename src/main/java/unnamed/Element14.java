/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element id 1937). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class Element14 extends XmlElement3 {

    public Element14(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
