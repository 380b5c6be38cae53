package unnamed;

import java.util.Enumeration;

/**
 * Enumerates the keys of a SyncHashTable using HashIterator2. hasMoreElements defers to hasNext,
 * and nextElement returns the key of the next node.
 */
final class KeyEnumeration extends HashIterator2 implements Enumeration {
    final SyncHashTable table;

    KeyEnumeration(SyncHashTable syncHashTable) {
        super(syncHashTable);
        this.table = syncHashTable;
    }

    @Override
    public boolean hasMoreElements() {
        return hasNext();
    }

    @Override
    public Object nextElement() {
        return nextNodeUnchecked().key;
    }
}
