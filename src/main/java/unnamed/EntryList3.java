package unnamed;

import java.util.Vector;

/**
 * A Vector whose elements are read as EventProperty; other element types fail with a
 * ClassCastException.
 */
public class EntryList3 extends Vector {
    public EventProperty getElement(int idx) {
        return (EventProperty)get(idx); }
}
