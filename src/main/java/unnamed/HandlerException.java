/*
 * A failure of a message handler while it processes an incoming message.
 */
package unnamed;

public class HandlerException extends Exception {

    private static final long serialVersionUID = 1L;

    public HandlerException(String message) {
        super(message);
    }
}
