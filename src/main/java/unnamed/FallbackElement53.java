/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/bibliography (element ids 8, 14, 33, 34,
 * 35, 38 and 8 more). It keeps its ids and text (XmlElement3) and no children of its own: nothing
 * reads it.
 */
package unnamed;

public class FallbackElement53 extends XmlElement3 {

    public FallbackElement53(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
