/*
 * Thrown when an XML resource (a UPnP device or service description) cannot be fetched or parsed.
 */
package unnamed;

public class LoadException extends Exception {

    public LoadException(String message) {
        super(message);
    }

    public LoadException(Exception cause) {
        super(cause);
    }
}
