/*
 * DrawingML line break (a:br, element 381) with the run properties of the line it ends.
 */
package unnamed;

public class LineBreakElement extends XmlElement3 {
    public RunProperties2 runProps;

    public LineBreakElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
