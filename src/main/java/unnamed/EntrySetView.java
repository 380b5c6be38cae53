/*
 * Presents a CharKeyedMap's entries as a Set that stays in step with the map: size, clearing,
 * iteration, membership and removal all go to the map, so a change through either side shows in
 * the other.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view backed by a {@link CharKeyedMap}.
 */

final class EntrySetView extends AbstractSet {

  final CharKeyedMap map;


  EntrySetView(CharKeyedMap map) {
    this.map = map;
  }


  @Override
  public boolean isEmpty() {
    return map.size == 0;
  }


  @Override
  public int size() {
    return map.size;
  }


  @Override
  public void clear() {
    map.clear();
  }


  @Override
  public Iterator iterator() {
    return map.entryIterator();
  }


  @Override
  public boolean contains(Object o) {
    // Anything that is not a Map.Entry can never be a member, so contains and remove return false
    // without touching the map.
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) o;
    return map.containsEntry(entry.getKey(), entry.getValue());
  }


  @Override
  public boolean remove(Object o) {
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) o;
    return map.removeEntry(entry.getKey(), entry.getValue());
  }
}
