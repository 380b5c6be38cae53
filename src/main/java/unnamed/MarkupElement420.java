/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 468). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement420 extends XmlElement3 {

    public MarkupElement420(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
