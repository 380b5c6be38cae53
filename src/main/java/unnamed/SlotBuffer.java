/*
 * Holds an int array, starting at eight slots, tied to its owning TableRenderer.
 */
package unnamed;

class SlotBuffer {
    final TableRenderer parent;
    int[] slots;

    SlotBuffer(TableRenderer tableModel) {
        parent = tableModel;
        slots = new int[8];
    }
}
