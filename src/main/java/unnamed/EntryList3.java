package unnamed;

import java.util.Vector;

/**
 * A Vector whose elements are read as ListEntry; other element types fail with a
 * ClassCastException.
 */
public class EntryList3 extends Vector {
    public ListEntry getElement(int idx) {
        return (ListEntry)get(idx); }
}
