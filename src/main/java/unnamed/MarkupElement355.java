/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 811);
 * urn:schemas-microsoft-com:office:office (element id 811). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement355 extends XmlElement3 {

    public MarkupElement355(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
