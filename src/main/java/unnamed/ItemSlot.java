/*
 * Pairs an integer offset with the WordTextExtractor it belongs to, fixed at construction.
 */
package unnamed;

class ItemSlot {
    int offset;
    final WordTextExtractor owner;

    ItemSlot(WordTextExtractor wordTextExtractor) {
        this.owner = wordTextExtractor;
    }
}
