/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 1845);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1845); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class TextCharHandler extends XmlElement3 {

    public TextCharHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
