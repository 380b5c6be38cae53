/*
 * Live set view of a SyncHashTable's keys. Each change goes straight to the table, and each bulk
 * operation holds the table's lock.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

final class MapKeySet extends AbstractSet {
    final SyncHashTable map;

    MapKeySet(SyncHashTable table) {
        this.map = table;
    }

    /**
     * contains, size and clear delegate directly to the table without taking its lock here.
     */
    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    /**
     * The AbstractSet versions of the bulk operations iterate the set. Holding the table's monitor
     * for the whole call keeps the table from changing partway through. The same applies to
     * equals, hashCode, removeAll, retainAll, toArray and toString below.
     */
    @Override
    public boolean containsAll(Collection collection) {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object object) {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.equals(object);
        }
    }

    @Override
    public int hashCode() {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.hashCode();
        }
    }

    /**
     * The iterator itself takes no lock, so callers that iterate by hand must synchronize on the
     * table themselves.
     */
    @Override
    public Iterator iterator() {
        return new MapKeyIterator(this.map);
    }

    /**
     * Reports whether a key was removed by comparing the size before and after. Both readings
     * happen under the same lock, so another thread cannot change the size between them.
     */
    @Override
    public boolean remove(Object object) {
        SyncHashTable table = this.map;
        synchronized (table) {
            int oldSize = this.map.size;
            this.map.remove(object);
            return this.map.size != oldSize;
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.retainAll(collection);
        }
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Object[] toArray() {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.toArray();
        }
    }

    @Override
    public Object[] toArray(Object[] array) {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.toArray(array);
        }
    }

    @Override
    public String toString() {
        SyncHashTable table = this.map;
        synchronized (table) {
            return super.toString();
        }
    }
}
