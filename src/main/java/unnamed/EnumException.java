/*
 * An IOException carrying an integer error code.
 */
package unnamed;

import java.io.IOException;

public class EnumException extends IOException {

    private static final long serialVersionUID = -706679256070683978L;
    private final int error;

    EnumException(int err) {
        // The code is shown as eight hex digits, so 255 becomes 0x000000FF, followed by the
        // looked-up message.
        super(String.format("LMException Code: 0x%08X. Msg: %s", err, ErrorCatalog.getErrorMessage(err)));
        this.error = err;
    }

    EnumException(String msg) {
        super(msg);
        // Message-only exceptions store -1 as their code.
        error = -1;
    }
}
