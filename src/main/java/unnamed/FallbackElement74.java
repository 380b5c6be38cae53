/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/package/2006/digital-signature (element id 135). It keeps its
 * ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement74 extends XmlElement3 {

    public FallbackElement74(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
