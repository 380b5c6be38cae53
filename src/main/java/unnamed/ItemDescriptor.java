/*
 * Plain mutable record bound at construction to its owning PrinterConsumableTable.
 */
package unnamed;

class ItemDescriptor {
    final PrinterConsumableTable owner;
    public int startIndex;
    public String description;
    public int offset;
    public int size;

    ItemDescriptor(final PrinterConsumableTable owner) {
        this.owner = owner;
    }
}
