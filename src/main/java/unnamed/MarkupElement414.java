/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 354, 735). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement414 extends XmlElement3 {

    public MarkupElement414(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
