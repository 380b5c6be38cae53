/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1670).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement376 extends XmlElement3 {

    public MarkupElement376(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
