/*
 * The shape properties element (id 1760 in the DrawingML namespaces): fill, line, layout and
 * transform of a shape, chart part or drawing. OpcodeFactory creates it; its parents keep it.
 */
package unnamed;

public class ShapePropertyElement extends XmlElement3 {

    public ShapePropertyElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
