/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 195, 196, 197, 198, 199, 200
 * and 14 more); http://schemas.openxmlformats.org/presentationml/2006/main (element ids 500,
 * 1396); its parent keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Element3 extends XmlElement3 {

    public Element3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
