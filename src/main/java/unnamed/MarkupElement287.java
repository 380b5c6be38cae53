/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1429). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement287 extends XmlElement3 {

    public MarkupElement287(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
