/*
 * A point of a chart's string cache that ContainerElement22 creates and collects in its item list:
 * a TextPoint, whose text is the point's value.
 */
package unnamed;

public class ChartItem extends TextPoint {
    public ChartItem(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
