/*
 * Declares one close operation that can fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceHandle {
   void close() throws IOException;
}
