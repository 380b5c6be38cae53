/*
 * A DrawingML gradient fill (a:gradFill) as stored by the shape, run and style elements that hold
 * one; it keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Hyperlink3 extends XmlElement3 {

    public Hyperlink3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
