/*
 * Mutable holder pairing an int count with a long offset.
 */
package unnamed;

class IntLongPair {
    int count;
    long offset;

    IntLongPair() {
    }
}
