/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/package/2006/metadata/core-properties (element id 2023). It
 * keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement73 extends XmlElement3 {

    public FallbackElement73(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
