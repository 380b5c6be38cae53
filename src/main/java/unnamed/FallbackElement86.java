/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 1726). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement86 extends XmlElement3 {

    public FallbackElement86(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
