/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 1326). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement20 extends XmlElement3 {

    public FallbackElement20(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
