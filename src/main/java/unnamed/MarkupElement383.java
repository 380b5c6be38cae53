/*
 * An OOXML element that OpcodeFactory creates for urn:schemas-microsoft-com:vml (element id 1979);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1979). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement383 extends XmlElement3 {

    public MarkupElement383(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
