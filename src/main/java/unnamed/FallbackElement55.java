/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/bibliography (element id 157). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement55 extends XmlElement3 {

    public FallbackElement55(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
