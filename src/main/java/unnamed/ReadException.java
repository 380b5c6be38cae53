/*
 * An IOException carrying a message, whose error code is always -1.
 */
package unnamed;

import java.io.IOException;

public class ReadException extends IOException {
    ReadException(String reason) {
        super(reason);
        error = -1;
    }

    private final int error;

    private static final long serialVersionUID = -8476005217350468618L;
}
