/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 338); its parent keeps it in a
 * field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class RevisionElement3 extends XmlElement3 {

    public RevisionElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
