/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1665).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement375 extends XmlElement3 {

    public MarkupElement375(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
