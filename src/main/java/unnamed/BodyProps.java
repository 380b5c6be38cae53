/*
 * The body properties element that ObjectDispatcher keeps as its root item. It keeps its ids and
 * text (XmlElement3).
 */
package unnamed;

public class BodyProps extends XmlElement3 {

    public BodyProps(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
