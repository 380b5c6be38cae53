/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:office:office (element
 * id 1602). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement396 extends XmlElement3 {

    public MarkupElement396(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
