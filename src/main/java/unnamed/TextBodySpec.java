/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 1433). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class TextBodySpec extends XmlElement3 {

    public TextBodySpec(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
