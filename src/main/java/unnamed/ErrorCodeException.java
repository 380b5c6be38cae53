/*
 * Builds an IOException whose message shows an integer error code as eight hex digits together
 * with a looked-up text, and keeps the code in a field.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends AccessDeniedException {
    private static final long serialVersionUID = -4673351935296103262L;

    private final int error;

    public ErrorCodeException(int error) {
        // For example, an error of 255 is formatted as "Error Code: 0x000000FF" followed by the
        // looked-up message.
        super(String.format("Error Code: 0x%08X. Msg: %s", Integer.valueOf(error), ErrorCatalog.getErrorMessage(error)));
        this.error = error;
    }

    ErrorCodeException(String detailMessage) {
        super(detailMessage);
        // -1 marks an exception built from free text rather than from an error code.
        this.error = -1;
    }
}
