/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 944).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement360 extends XmlElement3 {

    public MarkupElement360(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
