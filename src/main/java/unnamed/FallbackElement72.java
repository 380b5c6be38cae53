/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 1447, 2033). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement72 extends XmlElement3 {

    public FallbackElement72(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
