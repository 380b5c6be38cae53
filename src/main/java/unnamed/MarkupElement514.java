/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 1588, 1589). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement514 extends XmlElement3 {

    public MarkupElement514(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
