/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing (element id 1319); its
 * parent keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class PartReferences extends XmlElement3 {

    public PartReferences(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
