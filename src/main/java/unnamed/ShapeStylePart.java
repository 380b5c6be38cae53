/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing (element id 555); its parent
 * keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class ShapeStylePart extends XmlElement3 {

    public ShapeStylePart(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
