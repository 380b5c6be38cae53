/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 436);
 * urn:schemas-microsoft-com:office:office (element id 436). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement350 extends XmlElement3 {

    public MarkupElement350(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
