/*
 * Thrown when a connection cannot be opened or used: an unsupported protocol, a missing host or
 * port, or a session that the server refuses.
 */
package unnamed;

import java.io.IOException;

public class ConnectionException extends IOException {

    public ConnectionException(String message) {
        super(message);
    }
}
