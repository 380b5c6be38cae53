/*
 * A list item element that ListContainer builds for one of its child ids and keeps in its list;
 * it keeps its ids and text (ElementBase).
 */
package unnamed;

public class ListChildElement extends ElementBase {

    public ListChildElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
