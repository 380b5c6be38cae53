/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package unnamed;

public class FontWriteException extends RuntimeException {
    private static final long serialVersionUID = 7233744822512616853L;

    /**
     * Leaves the message null.
     */
    public FontWriteException() {
    }
    public FontWriteException(String msg) {
        super(msg);
    }
}
