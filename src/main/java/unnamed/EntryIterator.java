/*
 * Iterates a CharKeyedMap through HashIterator, returning each Map.Entry from the inherited
 * nextEntry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

final class EntryIterator extends HashIterator implements Iterator {

    EntryIterator(CharKeyedMap m) {
        super(m);
    }

    @Override
    public Map.Entry next() {
        return nextEntry();
    }

}
