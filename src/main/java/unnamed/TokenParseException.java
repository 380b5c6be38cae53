/*
 * SKELETON
 */
package unnamed;

public class TokenParseException extends Exception {
    public TokenParseException() {
    }

    public TokenParseException(String message) {
        super(message);
    }
}
