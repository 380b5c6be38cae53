/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 269); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class NameListElement extends XmlElement3 {

    public NameListElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
