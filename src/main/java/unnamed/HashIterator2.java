/*
 * Walks the bucket array of a SyncHashTable entry by entry, following each bucket's chain before
 * moving to the next non-empty bucket. index always points just past the bucket that holds next.
 * expectedModCount records the map's modCount, so changes made other than through remove are
 * detected.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

abstract class HashIterator2 {

    int expectedModCount;
    final SyncHashTable map;
    int index;
    HashEntry next;
    HashEntry lastReturned;

    HashIterator2(final SyncHashTable map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        final HashEntry[] table = map.table;
        HashEntry e = null;

        while (e == null && this.index < table.length)
            e = table[this.index++];

        this.next = e;
    }


    HashEntry nextNode() {
        if (this.map.modCount != this.expectedModCount)
            throw new ConcurrentModificationException();

        if (this.next == null)
            throw new NoSuchElementException();

        final HashEntry e = this.next;

        final HashEntry[] table = map.table;
        HashEntry n = e.next;

        while (n == null && this.index < table.length)
            n = table[this.index++];

        this.next = n;
        this.lastReturned = e;

        return e;
    }

    /**
     * Same walk as nextNode but without the modCount check, so it never throws
     * ConcurrentModificationException.
     */
    HashEntry nextNodeUnchecked() {
        if (this.next == null)
            throw new NoSuchElementException();

        final HashEntry e = this.next;

        final HashEntry[] table = map.table;
        HashEntry n = e.next;

        while (n == null && this.index < table.length)
            n = table[this.index++];

        this.next = n;
        this.lastReturned = e;

        return e;
    }

    public boolean hasNext() {
        return this.next != null;
    }

    public void remove() {
        if (this.lastReturned == null)
            throw new IllegalStateException();

        if (this.map.modCount != this.expectedModCount)
            throw new ConcurrentModificationException();

        this.map.remove(this.lastReturned.key);
        this.lastReturned = null;

        // Resynchronizing after the map's own remove lets iteration continue. Calling remove twice
        // in a row throws IllegalStateException because lastReturned is cleared.
        this.expectedModCount = this.map.modCount;
    }
}
