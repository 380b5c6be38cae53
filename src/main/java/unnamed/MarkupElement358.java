/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 854).
 * It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement358 extends XmlElement3 {

    public MarkupElement358(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
