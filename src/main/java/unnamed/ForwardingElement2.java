/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/custom-properties (element id 1298);
 * http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes (element id 1298). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ForwardingElement2 extends XmlElement3 {

    public ForwardingElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
