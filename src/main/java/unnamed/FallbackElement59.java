/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 383). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement59 extends XmlElement3 {

    public FallbackElement59(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
