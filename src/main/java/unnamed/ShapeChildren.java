/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 585). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ShapeChildren extends XmlElement3 {

    public ShapeChildren(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
