/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 27);
 * urn:schemas-microsoft-com:office:excel (element id 27). It keeps its ids and text (XmlElement3)
 * and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement344 extends XmlElement3 {

    public MarkupElement344(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
