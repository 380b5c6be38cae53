/*
 * An open entry of the device's storage, released by close.
 */
package unnamed;

import java.io.IOException;

public interface StorageEntry {
    void close() throws IOException;
}
