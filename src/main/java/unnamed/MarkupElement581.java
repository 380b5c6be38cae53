/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 1880, 1885, 1898,
 * 1909, 2045, 2046). It keeps its ids and text (XmlElement3) and no children of its own: nothing
 * reads it.
 */
package unnamed;

public class MarkupElement581 extends XmlElement3 {

    public MarkupElement581(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
