/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 290, 924); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class ItemContainer5 extends XmlElement3 {

    public ItemContainer5(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
