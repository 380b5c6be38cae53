/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element id 522); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class DiagramData extends XmlElement3 {

    public DiagramData(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
