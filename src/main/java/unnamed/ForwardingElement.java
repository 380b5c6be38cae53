/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 1850). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ForwardingElement extends XmlElement3 {

    public ForwardingElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
