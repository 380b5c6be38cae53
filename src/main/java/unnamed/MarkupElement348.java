/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element ids 371,
 * 372, 373, 377); urn:schemas-microsoft-com:office:word (element ids 371, 372, 373, 377). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement348 extends XmlElement3 {

    public MarkupElement348(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
