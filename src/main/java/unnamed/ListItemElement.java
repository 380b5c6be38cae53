/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/characteristics (element id 205); its
 * parent keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class ListItemElement extends XmlElement3 {

    public ListItemElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
