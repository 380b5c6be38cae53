/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1498). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement233 extends XmlElement3 {

    public MarkupElement233(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
