/*
 * Mutable holder for a name and an index, both public fields.
 */
package unnamed;

final class IndexEntry {
    public String name;
    public int index;

    IndexEntry() {
    }
}
