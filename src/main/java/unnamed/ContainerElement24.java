/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element ids 771, 855, 1118, 1972,
 * 1974, 1975); its parent keeps it in a field of this type. It keeps its ids and text
 * (XmlElement3).
 */
package unnamed;

public class ContainerElement24 extends XmlElement3 {

    public ContainerElement24(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
