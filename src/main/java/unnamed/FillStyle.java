/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 553, 772);
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 772); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class FillStyle extends XmlElement3 {

    public FillStyle(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
