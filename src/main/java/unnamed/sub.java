/*
 * A series of a 3-D bar chart, which ShapeContainer4 creates itself for its ser children and keeps in
 * a list: a chart series (ContainerElement13) under the name that the bar chart gives it.
 */
package unnamed;

public class sub extends ContainerElement13 {

    public sub(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
