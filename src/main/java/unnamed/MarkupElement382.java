/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1922).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement382 extends XmlElement3 {

    public MarkupElement382(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
