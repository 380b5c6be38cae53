/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 622). It keeps its ids and
 * text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement82 extends XmlElement3 {

    public MarkupElement82(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
