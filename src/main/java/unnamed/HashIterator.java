/*
 * Walks the entries of a CharKeyedMap, first following each entry's chain and then scanning the bucket
 * table, and fails fast when the map changes behind it. The map's modCount is captured at
 * construction and checked on every step and removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

abstract class HashIterator
{
  HashEntry2 next;
  int index;
  HashEntry2 lastReturned;
  int expectedModCount;
  final CharKeyedMap map;
  
  /**
   * Starts at the map's firstEntry. If that is null, it scans the table for the first non-empty
   * bucket, leaving `index` one past that bucket.
   */
  HashIterator(CharKeyedMap paramBaseMap)
  {
    this.map = paramBaseMap;
    this.next = this.map.nullEntry;
    this.expectedModCount = this.map.modCount;
    if (this.next == null)
    {
      HashEntry2[] arrayOfHashEntry2 = paramBaseMap.table;
      HashEntry2 localHashEntry2 = null;
      while ((localHashEntry2 == null) && (this.index < arrayOfHashEntry2.length)) {
        localHashEntry2 = arrayOfHashEntry2[(this.index++)];
      }
      this.next = localHashEntry2;
    }
  }
  
  /**
   * Hands back the prepared entry and looks one entry ahead: first along the entry's chain, then
   * through the table from `index`. `next` ends up null once the table is exhausted, which is what
   * hasNext reports.
   */
  HashEntry2 nextEntry()
  {
    if (this.map.modCount != this.expectedModCount) {
      throw new ConcurrentModificationException();
    }
    if (this.next == null) {
      throw new NoSuchElementException();
    }
    HashEntry2 localHashEntry1 = this.next;
    HashEntry2[] arrayOfHashEntry2 = this.map.table;
    HashEntry2 localHashEntry2 = localHashEntry1.next;
    while ((localHashEntry2 == null) && (this.index < arrayOfHashEntry2.length)) {
      localHashEntry2 = arrayOfHashEntry2[(this.index++)];
    }
    this.next = localHashEntry2;
    this.lastReturned = localHashEntry1;
    return localHashEntry1;
  }
  
  public boolean hasNext()
  {
    return this.next != null;
  }
  
  /**
   * Removes through the map and then takes over the map's new modCount, so this iterator can carry
   * on while other iterators fail. Clearing lastReturned makes a second remove without a nextEntry
   * call throw.
   */
  public void remove()
  {
    if (this.lastReturned == null) {
      throw new IllegalStateException();
    }
    if (this.map.modCount != this.expectedModCount) {
      throw new ConcurrentModificationException();
    }
    this.map.remove(this.lastReturned.key);
    this.lastReturned = null;
    this.expectedModCount = this.map.modCount;
  }
}
