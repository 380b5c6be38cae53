/*
 * One printer found in the printer MIB tables: its row index and the language or name read for it.
 */
package unnamed;

public class StatusItem {

    public final int index;

    public final String name;

    public StatusItem(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public String toString() {
        return index + ":" + name;
    }
}
