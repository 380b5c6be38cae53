/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 2073);
 * urn:schemas-microsoft-com:office:word (element id 2073). It keeps its ids and text (XmlElement3)
 * and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement384 extends XmlElement3 {

    public MarkupElement384(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
