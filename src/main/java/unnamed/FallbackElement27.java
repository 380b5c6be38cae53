/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 306). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement27 extends XmlElement3 {

    public FallbackElement27(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
