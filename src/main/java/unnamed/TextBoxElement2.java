/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 415);
 * http://schemas.openxmlformats.org/drawingml/2006/chartDrawing (element id 415);
 * http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing (element id 415);
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 415). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class TextBoxElement2 extends XmlElement3 {

    public TextBoxElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
