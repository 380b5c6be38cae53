/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 1447, 1484); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Gradient extends XmlElement3 {

    public Gradient(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
