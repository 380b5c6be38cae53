/*
 * Pairs a flags byte and an index with the CharRangeTable that owns this slot.
 */
package unnamed;

class BufferSlot {
    final CharRangeTable owner;
    public byte flags;
    public int index;

    BufferSlot(CharRangeTable owner) {
        this.owner = owner;
    }
}
