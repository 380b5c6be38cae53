/*
 * Presents the keys of a CharKeyedMap as a Set without copying them: lookups, size, iteration and
 * removal all read or change the map itself, so changes show up in both directions.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

final class KeySetView extends AbstractSet {
   final CharKeyedMap map;

   KeySetView(CharKeyedMap map) {
      this.map = map;
   }

   @Override
   public boolean contains(Object k) {
      return this.map.containsKey(k);
   }

   @Override
   public boolean remove(Object key) {
      // The map's remove result is not used; instead the size is compared before and after, so
      // this returns true only when an entry was actually removed.
      int s = this.map.size;
      this.map.remove(key);
      return this.map.size != s;
   }

   @Override
   public int size() {
      return this.map.size;
   }

   @Override
   public boolean isEmpty() {
      return this.map.size == 0;
   }

   @Override
   public Iterator iterator() {
      return this.map.keyIterator();
   }

   @Override
   public void clear() {
      // Clearing the key set empties the whole backing map.
      this.map.clear();
   }
}
