/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1919);
 * urn:schemas-microsoft-com:office:office (element id 1919). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement380 extends XmlElement3 {

    public MarkupElement380(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
