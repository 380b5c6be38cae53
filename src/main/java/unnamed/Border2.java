/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chartDrawing (element id 1316); its parent
 * keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Border2 extends XmlElement3 {

    public Border2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
