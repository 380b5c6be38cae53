/*
 * An OOXML element (namespace 0, element id 1500) that PictureElement2 keeps as its geometry. It
 * keeps its ids and text (XmlElement3).
 */
package unnamed;

public class GeometryNode extends XmlElement3 {

    public GeometryNode(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
