/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 882, 1182, 1224). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement12 extends XmlElement3 {

    public FallbackElement12(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
