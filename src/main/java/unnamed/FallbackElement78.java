/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 273). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement78 extends XmlElement3 {

    public FallbackElement78(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
