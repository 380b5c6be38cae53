/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 1665). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement35 extends XmlElement3 {

    public FallbackElement35(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
