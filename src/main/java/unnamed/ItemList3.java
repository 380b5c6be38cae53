/*
 * Read-only list of mail addresses: with immutable false the constructor copies the given list,
 * with true it shares the caller's list, and null gives an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemList3 extends AbstractList implements Serializable {
    private static final long serialVersionUID = 1;
    private final List items;

    public ItemList3(List items, boolean immutable) {
        if (items != null) {
            this.items = !immutable ? new ArrayList(items) : items;
        } else {
            this.items = Collections.emptyList();
        }
    }

    /**
     * Throws ClassCastException if the stored element is not an Address.
     */
    public Address get(int index) {
        return (Address) this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }
}
