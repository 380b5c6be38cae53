/*
 * Thrown when an SMB session is not in the state that a call needs: no negotiate reply, no
 * matching dialect, no tree, an expected command missing from a reply, or no port that opens.
 */
package unnamed;

import java.io.IOException;

public class NotOpenException extends IOException {
    private static final long serialVersionUID = 1L;

    public NotOpenException(String message) {
        super(message);
    }
}
