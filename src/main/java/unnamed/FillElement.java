/*
 * A fill element that shape and part elements keep as their fill. It keeps its ids and text
 * (XmlElement3).
 */
package unnamed;

public class FillElement extends XmlElement3 {

    public FillElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
