/*
 * Thrown when a connection is used after it has been closed.
 */
package unnamed;

public class ConnectionClosedException extends ConnectionException {

    public ConnectionClosedException(String message) {
        super(message);
    }
}
