/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 1323); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class HeaderElement extends XmlElement3 {

    public HeaderElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
