/*
 * An OOXML element that CellProps (id 1480) and ResultSetElement (id 1748) keep in
 * a field of this type; it keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Hyperlink3 extends XmlElement3 {

    public Hyperlink3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
