/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 579).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement353 extends XmlElement3 {

    public MarkupElement353(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
