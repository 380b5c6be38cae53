/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1856). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement302 extends XmlElement3 {

    public MarkupElement302(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
