/*
 * A chart item element that ContainerElement22 creates and collects in its item list. It keeps
 * its ids and text (XmlElement3).
 */
package unnamed;

public class ChartItem extends XmlElement3 {

    public ChartItem(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
