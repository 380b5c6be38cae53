/*
 * Pairs a read position and a write position, both starting at zero, with their owning
 * TableBuilder2.
 */
package unnamed;

class ParseBuffer {
    final TableBuilder2 owner;
    int readPos;
    int writePos;

    ParseBuffer(TableBuilder2 owner) {
        this.owner = owner;
    }
}
