/*
 * A Vector whose getItemAt returns the entry at an index cast to Attribute, or null when get
 * throws, such as for an index out of range.
 */
package unnamed;

import java.util.Vector;

public class ElementVector extends Vector {
    /**
     * Return the element in the vector, if it exists
     */
    public Attribute getItemAt(int index) {
        Object d = null;
        try {
            d = get(index);
        } catch (Exception e) {
        }
        return (Attribute) d;
    }
}
