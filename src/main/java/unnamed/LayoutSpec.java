/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 1744); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class LayoutSpec extends XmlElement3 {

    public LayoutSpec(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
