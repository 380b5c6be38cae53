/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 652, 1070). It keeps its
 * ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement60 extends XmlElement3 {

    public FallbackElement60(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
