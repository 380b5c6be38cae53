/*
 * Hands out the items of an ItemList from index 0 up to its size. getSession advances the cursor
 * while holding the list's lock and throws NoSuchElementException once the items run out.
 */
package unnamed;

import java.util.NoSuchElementException;

class VectorEnumerator
    implements ValueSource2 {

    final ItemList source;
    int count;

    VectorEnumerator(ItemList src) {
        source = src;
        count = 0;
    }

    @Override
    public boolean isReady() {
        return (count < source.size);
    }

    @Override
    public SourceNode getSession() {
        synchronized(source) {
            if (count < source.size)
                return source.items[count++];
        }
        throw new NoSuchElementException("Vector Enumeration");
    }
}
