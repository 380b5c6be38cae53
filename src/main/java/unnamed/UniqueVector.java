/*
 * A Vector whose add(Object) first scans with indexOf, which compares by equals, and returns false
 * without inserting when an equal element is already present.
 */
package unnamed;

import java.util.Vector;

public class UniqueVector extends Vector {

    /*
     * adds only unique elements to the vector
     */
    public UniqueVector() {
        super();
    }

    @Override
    public boolean add(Object element) {
        if ((this.indexOf(element)) < 0) {
            return super.add(element);
        }
        return false;
    }
}
