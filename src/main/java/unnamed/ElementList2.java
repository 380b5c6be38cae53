/*
 * Vector of ElementItem entries; getElement casts the entry at an index.
 */
package unnamed;

import java.util.Vector;

public class ElementList2
        extends Vector {
    public ElementItem getElement(final int index) {
        return (ElementItem) get(index);
    }
}
