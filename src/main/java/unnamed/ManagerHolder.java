/*
 * Bundles four helper objects created together for one PrinterMibTable3 owner. Each is built with
 * that same owner, and the holder keeps the owner too.
 */
package unnamed;

class ManagerHolder {
    final PrinterMibTable3 owner;
    public CountedRef managerA;
    public CountedRef managerB;
    public ReferencedValue managerC;
    public PageTable managerD;

    ManagerHolder(PrinterMibTable3 owner) {
        this.owner = owner;
        this.managerA = new CountedRef(owner);
        this.managerB = new CountedRef(owner);
        this.managerC = new ReferencedValue(owner);
        this.managerD = new PageTable(owner);
    }
}
