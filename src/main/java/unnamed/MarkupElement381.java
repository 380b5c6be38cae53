/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1921);
 * urn:schemas-microsoft-com:office:powerpoint (element id 1921). It keeps its ids and text
 * (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement381 extends XmlElement3 {

    public MarkupElement381(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
