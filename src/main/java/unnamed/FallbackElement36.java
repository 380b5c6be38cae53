/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chartDrawing (element id 1547). It keeps its
 * ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement36 extends XmlElement3 {

    public FallbackElement36(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
