/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element ids 378,
 * 526, 1102, 1569, 1948); urn:schemas-microsoft-com:office:office (element ids 378, 526, 1102,
 * 1569, 1948). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads
 * it.
 */
package unnamed;

public class MarkupElement349 extends XmlElement3 {

    public MarkupElement349(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
