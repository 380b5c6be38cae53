/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1146);
 * urn:schemas-microsoft-com:office:office (element id 1146). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement368 extends XmlElement3 {

    public MarkupElement368(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
