/*
 * A growable list wrapping a Vector that may be absent until the first add; reads treat an absent
 * vector as empty.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ItemList2 {
    public int count = 0;
    public final int capacity;

    public Vector items;

    public ItemList2(int i) {
        this(i, null);
    }

    public ItemList2(int i, Vector v) {
        capacity = i;
        items = v;
    }

    /**
     * Returns null, not an empty enumeration, when nothing has been added and no vector was given.
     */
    public final Enumeration getElements() {
        return items != null
            ? items.elements()
            : null;
    }

    public int size() {
        return items != null
            ? items.size()
            : 0;
    }

    // The backing vector is created lazily on the first add
    public void add(Object obj) {
        if (items == null) {
            items = new Vector();
        }
        items.addElement(obj);
    }

}
