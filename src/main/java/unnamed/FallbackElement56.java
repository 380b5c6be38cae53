/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/customXml (element id 1633). It keeps its
 * ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement56 extends XmlElement3 {

    public FallbackElement56(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
