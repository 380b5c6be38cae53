/*
 * The number in one column of a printer MIB table row, owned by the table that read it.
 */
package unnamed;

public class PageTable {

    final MibTableBase owner;

    int value;

    protected PageTable(MibTableBase owner) {
        this.owner = owner;
    }
}
