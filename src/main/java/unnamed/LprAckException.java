/*
 * Thrown when an LPD server does not acknowledge a command of the print protocol with a zero
 * byte; the job is then sent again.
 */
package unnamed;

import java.io.IOException;

public class LprAckException extends IOException {
    private static final long serialVersionUID = 1L;

    public LprAckException() {
        super("No acknowledgement from the LPD server");
    }
}
