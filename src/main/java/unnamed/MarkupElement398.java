/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:office:office (element
 * id 1669). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement398 extends XmlElement3 {

    public MarkupElement398(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
