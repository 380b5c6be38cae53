/*
 * Raw Vector whose getAt casts the element at an index to Connection2.
 */
package unnamed;

import java.util.Vector;

public class ConnectionVector extends Vector {
	private static final long serialVersionUID = 1L;

    public Connection2 getAt(int i) {
        return (Connection2) get(i);
    }
}
