/*
 * Thrown when a connection is used after it has been closed; unchecked, since the connection's
 * size and existence queries declare no exception.
 */
package unnamed;

public class ConnectionClosedException extends RuntimeException {

    public ConnectionClosedException(String message) {
        super(message);
    }
}
