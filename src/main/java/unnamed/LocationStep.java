/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element id 1028); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class LocationStep extends XmlElement3 {

    public LocationStep(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
