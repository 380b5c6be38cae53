/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:office:office (element
 * id 519). It keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement386 extends XmlElement3 {

    public MarkupElement386(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
