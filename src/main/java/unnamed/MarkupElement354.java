/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 675);
 * urn:schemas-microsoft-com:office:office (element id 675). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement354 extends XmlElement3 {

    public MarkupElement354(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
