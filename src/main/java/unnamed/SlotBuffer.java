/*
 * Holds an int array, starting at eight slots, tied to its owning TableModel.
 */
package unnamed;

class SlotBuffer {
    final TableModel parent;
    int[] slots;

    SlotBuffer(TableModel tableModel) {
        parent = tableModel;
        slots = new int[8];
    }
}
