/*
 * The chart area content element that ChartElement3 keeps as its root content. It keeps its
 * ids and text (XmlElement3).
 */
package unnamed;

public class RootContentElement extends XmlElement3 {

    public RootContentElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
