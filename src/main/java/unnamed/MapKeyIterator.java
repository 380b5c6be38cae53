/*
 * Iterates over the keys of a SyncHashTable, taking each node from HashIterator2's traversal.
 */
package unnamed;

import java.util.Iterator;

final class MapKeyIterator extends HashIterator2 implements Iterator {
    final SyncHashTable map;

    MapKeyIterator(SyncHashTable map) {
        super(map);
        this.map = map;
    }

    @Override
    public Object next() {
        return this.nextNode().key;
    }
}
