/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1064);
 * urn:schemas-microsoft-com:office:powerpoint (element id 1064). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement366 extends XmlElement3 {

    public MarkupElement366(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
