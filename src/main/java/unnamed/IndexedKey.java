/*
 * Immutable pair of an int index and a string key.
 */
package unnamed;

class IndexedKey {
    final int index;
    final String key;

    IndexedKey(final int index, final String key) {
        this.index = index;
        this.key = key;
    }
}
