/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element ids 567, 1489); its parent
 * keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class DirectionElement2 extends XmlElement3 {

    public DirectionElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
