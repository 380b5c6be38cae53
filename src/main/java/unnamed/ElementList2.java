/*
 * Vector of ElementItem2 entries; getElement casts the entry at an index.
 */
package unnamed;

import java.util.Vector;

public class ElementList2
        extends Vector {
    public ElementItem2 getElement(final int index) {
        return (ElementItem2) get(index);
    }
}
