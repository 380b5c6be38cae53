package unnamed;

/**
 * Every helper is created eagerly and shares the same owner table.
 */
class ManagerHolder {
    final PrinterMibTable3 owner;
    public OwnedValue ownedValue;
    public ValueHolder valueHolder;
    public ReferencedValue referencedValue;
    public PageTable pageTable;

    ManagerHolder(PrinterMibTable3 owner) {
        this.owner = owner;
        this.ownedValue = new OwnedValue(owner);
        this.valueHolder = new ValueHolder(owner);
        this.referencedValue = new ReferencedValue(owner);
        this.pageTable = new PageTable(owner);
    }
}
