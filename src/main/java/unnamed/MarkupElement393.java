/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:office:office (element
 * id 1542). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement393 extends XmlElement3 {

    public MarkupElement393(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
