/*
 * Stream endpoint that can also open an output stream and shut that direction down.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface DuplexStreamProvider extends StreamEndpoint
{
    OutputStream openOutputStream() throws IOException;
    
    void shutdownOutput() throws IOException;
}
