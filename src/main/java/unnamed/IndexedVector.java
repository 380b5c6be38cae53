/*
 * Pairs an int id with a Vector of items, built only through the of factory.
 */
package unnamed;

import java.util.Vector;

public class IndexedVector {

    private final int id;

    private final Vector items;

    private IndexedVector(int id, Vector items) {
        super();
        this.id = id;
        this.items = items;
    }

    public static IndexedVector of(int id, Vector items) {
        return new IndexedVector(id, items);
    }

    public Integer getId() {
        // Boxes the id in a new Integer on each call.
        return new Integer(this.id);
    }

    public Vector getItems() {
        return this.items;
    }

}
