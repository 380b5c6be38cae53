/*
 * A Vector whose getItemAt returns the entry at an index cast to ListEntry, or null when get
 * throws, such as for an index out of range.
 */
package unnamed;

import java.util.Vector;

public class ElementVector extends Vector {
    /**
     * Return the element in the vector, if it exists
     */
    public ListEntry getItemAt(int index) {
        Object d = null;
        try {
            d = get(index);
        } catch (Exception e) {
        }
        return (ListEntry) d;
    }
}
