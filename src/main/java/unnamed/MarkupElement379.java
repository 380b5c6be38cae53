/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1805);
 * urn:schemas-microsoft-com:office:office (element id 1805). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement379 extends XmlElement3 {

    public MarkupElement379(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
