/*
 * Stores children in an array indexed by position, grown on demand by insertChild, and records a
 * parent through addChild. toString gives the element's name, which NameUtil maps from id.
 */
package unnamed;

public class ElementList extends AbstractBorderSet implements ElementItem {

    protected int id;        // Element id, named by NameUtil
    protected ElementItem parent;
    protected ElementItem[] children;

    public ElementList(int id) {
        super();
        this.id = id;
    }

    /**
     * Requires i to be below getChildCount. When nothing has been inserted, the array is still
     * null.
     */
    public ElementItem getChild(int i) {
        return children[i];
    }

    @Override
    public void addChild(ElementItem parent) {
        // This call stores its argument as the parent; it does not add a child.
        this.parent = parent;
    }

    @Override
    public void clear() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void insertChild(ElementItem child, int index) {
        // The array grows only to index + 1, and the slots skipped over stay null. For example,
        // inserting at 4 into an empty list gives length 5 with slots 0 to 3 null. A negative
        // index throws.
        if (children == null) {
            children = new ElementItem[index + 1];
        } else {
            if (index >= children.length) {
                ElementItem[] temp = new ElementItem[index + 1];
                System.arraycopy(children, 0, temp, 0, children.length);
                children = temp;
            }
        }
        children[index] = child;
    }

    public int getChildCount() {
        // Counts array slots, including null gaps, rather than only inserted children.
        return (children == null) ? 0 : children.length;
    }

    @Override
    public String toString() {
        return NameUtil.getName(id);
    }

}
