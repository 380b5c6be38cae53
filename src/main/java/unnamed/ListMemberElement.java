/*
 * A list item element that ListContainer builds for one of its child ids and keeps in its list;
 * it keeps its ids and text (ElementBase).
 */
package unnamed;

public class ListMemberElement extends ElementBase {

    public ListMemberElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
