/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 656, 752, 753, 754,
 * 755, 1015). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads
 * it.
 */
package unnamed;

public class MarkupElement440 extends XmlElement3 {

    public MarkupElement440(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
