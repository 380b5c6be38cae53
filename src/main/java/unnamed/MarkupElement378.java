/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1717);
 * urn:schemas-microsoft-com:office:office (element id 1717). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement378 extends XmlElement3 {

    public MarkupElement378(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
