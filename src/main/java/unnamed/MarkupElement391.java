/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:office:office (element
 * id 1478). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement391 extends XmlElement3 {

    public MarkupElement391(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
