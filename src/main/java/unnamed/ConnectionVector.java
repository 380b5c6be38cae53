/*
 * Raw Vector whose getAt casts the element at an index to ItemChange.
 */
package unnamed;

import java.util.Vector;

public class ConnectionVector extends Vector {
	private static final long serialVersionUID = 1L;

    public ItemChange getAt(int i) {
        return (ItemChange) get(i);
    }
}
