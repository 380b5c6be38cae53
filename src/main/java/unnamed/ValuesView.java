/*
 * Live view of a CharKeyedMap's values: size, membership, iteration and clearing all go to the
 * map, so changes show in both.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

final class ValuesView extends AbstractCollection {
   final CharKeyedMap map;

   ValuesView(CharKeyedMap map) {
      this.map = map;
   }

   @Override
   public Iterator iterator() {
      return this.map.valueIterator();
   }

   @Override
   public int size() {
      return this.map.size;
   }

   @Override
   public boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public void clear() {
      this.map.clear();
   }
}
