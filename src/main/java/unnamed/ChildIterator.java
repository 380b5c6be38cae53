/*
 * Walks the children of a syntax tree node in order; remove is not supported.
 */
package unnamed;

import java.util.Iterator;

public class ChildIterator implements Iterator {
    private final SimpleNode node;
    private int index = 0;

    public ChildIterator(SimpleNode node) {
        this.node = node;
    }

    @Override
    public boolean hasNext() {
        return index < node.getChildCount();
    }

    @Override
    public TreeListener next() {
        return node.getChild(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
