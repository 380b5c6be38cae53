/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/package/2006/relationships (element id 136). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement75 extends XmlElement3 {

    public FallbackElement75(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
