/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 1141). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class ListElementContainer extends XmlElement3 {

    public ListElementContainer(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
