/*
 * One row of the printer's supplies table (prtMarkerSupplies): its class, type, level and
 * description as PrinterConsumableTable collects them, bound to that table.
 */
package unnamed;

class PrinterEntry {
    final PrinterConsumableTable owner;
    public int kind;
    public int code;
    public int group;
    public String description;

    PrinterEntry(final PrinterConsumableTable owner) {
        this.owner = owner;
    }
}
