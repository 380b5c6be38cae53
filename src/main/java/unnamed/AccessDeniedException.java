/*
 * Thrown when a server refuses the credentials of a request (SMB status access denied), so that
 * the caller can ask the user for others.
 */
package unnamed;

import java.io.IOException;

public class AccessDeniedException extends RpcException {
    private static final long serialVersionUID = 1L;

    public AccessDeniedException() {
        super("Access denied");
    }

    public AccessDeniedException(String message) {
        super(message);
    }
}
