/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1119).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement367 extends XmlElement3 {

    public MarkupElement367(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
