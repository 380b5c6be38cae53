/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing (element id 1040);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1040); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class InlineNode2 extends XmlElement3 {

    public InlineNode2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
