/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 1535); its parent keeps it in
 * a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Outline extends XmlElement3 {

    public Outline(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
