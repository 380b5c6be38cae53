/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 834);
 * urn:schemas-microsoft-com:office:office (element id 834). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement356 extends XmlElement3 {

    public MarkupElement356(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
