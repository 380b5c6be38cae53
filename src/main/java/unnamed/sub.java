/*
 * A child element that ShapeContainer4 creates itself for its sub-nodes and keeps in a list. It
 * keeps its ids and text (XmlElement3).
 */
package unnamed;

public class sub extends XmlElement3 {

    public sub(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
