/*
 * Holds its owning table and an int that starts at 2.
 */
package unnamed;

public class StringTable2 {

    final MibTableBase owner;
    int value;

    protected StringTable2(MibTableBase owner) {
        this.owner = owner;
        this.value = 2;
    }
}
