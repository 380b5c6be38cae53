/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 832). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement10 extends XmlElement3 {

    public FallbackElement10(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
