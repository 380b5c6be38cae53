/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 242);
 * urn:schemas-microsoft-com:office:word (element id 242). It keeps its ids and text (XmlElement3)
 * and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement345 extends XmlElement3 {

    public MarkupElement345(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
