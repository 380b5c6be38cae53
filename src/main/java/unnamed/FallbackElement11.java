/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 872);
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element id 872). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement11 extends XmlElement3 {

    public FallbackElement11(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
