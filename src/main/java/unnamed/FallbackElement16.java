/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 961). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement16 extends XmlElement3 {

    public FallbackElement16(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
