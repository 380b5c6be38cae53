/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 1191, 1193, 1194,
 * 1195, 1764). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads
 * it.
 */
package unnamed;

public class MarkupElement509 extends XmlElement3 {

    public MarkupElement509(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
