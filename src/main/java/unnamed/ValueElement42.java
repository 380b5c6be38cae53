/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 1963). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ValueElement42 extends XmlElement3 {

    public ValueElement42(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
