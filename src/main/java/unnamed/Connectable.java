/*
 * A resource that is opened before use and closed after.
 */
package unnamed;

import java.io.IOException;

public interface Connectable {
}
