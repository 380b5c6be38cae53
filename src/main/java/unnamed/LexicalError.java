/*
 * SKELETON
 */
package unnamed;

public class LexicalError extends Exception {
    public LexicalError() {
    }

    public LexicalError(String message) {
        super(message);
    }
}
