/*
 * Thrown when a document's encryption cannot be handled, such as an unsupported revision of the
 * standard security handler.
 */
package unnamed;

public class EncryptionException extends Exception {

    public EncryptionException(String message) {
        super(message);
    }
}
