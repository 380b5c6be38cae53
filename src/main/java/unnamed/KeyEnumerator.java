/*
 * Adapts the hash iterator to Enumeration over the given table; each nextElement returns the value
 * field of the next node.
 */
package unnamed;

import java.util.Enumeration;

final class KeyEnumerator extends HashIterator2 implements Enumeration {

    final SyncHashTable table;

    KeyEnumerator(SyncHashTable table) {
        super(table);
		
        this.table = table;
    }

    @Override
    public boolean hasMoreElements() {
        return hasNext();
    }

    @Override
    public Object nextElement() {
        return nextNode().value;
    }
}
