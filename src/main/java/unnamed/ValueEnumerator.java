/*
 * Adapts HashIterator2 over a SyncHashTable to Enumeration, yielding each node's value rather than
 * the node itself.
 */
package unnamed;

import java.util.Enumeration;

final class ValueEnumerator extends HashIterator2 implements Enumeration {
    final SyncHashTable owner;

    ValueEnumerator(SyncHashTable sht) {
        super(sht);
        owner = sht;
    }

    @Override
    public boolean hasMoreElements() {
        return hasNext();
    }

    @Override
    public Object nextElement() {
        return nextNodeUnchecked().value;
    }
}
