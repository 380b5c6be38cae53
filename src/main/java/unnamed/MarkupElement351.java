/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 488);
 * urn:schemas-microsoft-com:office:office (element id 488). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement351 extends XmlElement3 {

    public MarkupElement351(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
