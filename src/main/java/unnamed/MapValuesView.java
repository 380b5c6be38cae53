/*
 * Live view of a SyncHashTable's values: size, contains and clear go straight to the map,
 * iteration uses a NodeIterator over it, and the bulk operations containsAll, toArray and toString
 * hold the map's monitor while the inherited code iterates.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

final class MapValuesView extends AbstractCollection {
   final SyncHashTable map;

   MapValuesView(SyncHashTable map) {
      this.map = map;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public boolean containsAll(Collection values) {
      // The lock keeps the inherited iteration from interleaving with other code synchronized on
      // the same map.
      synchronized(this.map) {
         return super.containsAll(values);
      }
   }

   @Override
   public Iterator iterator() {
      return new NodeIterator(this.map);
   }

   @Override
   public int size() {
      return this.map.size();
   }

   @Override
   public Object[] toArray() {
      synchronized(this.map) {
         return super.toArray();
      }
   }

   @Override
   public Object[] toArray(Object[] target) {
      synchronized(this.map) {
         return super.toArray(target);
      }
   }

   @Override
   public String toString() {
      synchronized(this.map) {
         return super.toString();
      }
   }
}
