/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 1610);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1610). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement69 extends XmlElement3 {

    public FallbackElement69(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
