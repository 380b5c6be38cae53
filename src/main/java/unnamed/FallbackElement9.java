/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 582). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement9 extends XmlElement3 {

    public FallbackElement9(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
