/*
 * The shape properties child that ShapeContainer5 keeps. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Styles extends XmlElement3 {

    public Styles(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
