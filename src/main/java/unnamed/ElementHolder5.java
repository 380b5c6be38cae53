/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 1656). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ElementHolder5 extends XmlElement3 {

    public ElementHolder5(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
