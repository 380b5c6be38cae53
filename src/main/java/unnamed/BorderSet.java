/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 411);
 * http://schemas.openxmlformats.org/drawingml/2006/chartDrawing (element id 411);
 * http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing (element id 411);
 * http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing (element id 411);
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 411); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class BorderSet extends XmlElement3 {

    public BorderSet(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
