/*
 * An IOException that carries an integer error code. Instances built from a message alone store
 * -1.
 */
package unnamed;

import java.io.IOException;

public class LmException extends IOException {

    private static final long serialVersionUID = -706679256070683978L;

    private final int error;

        LmException(int err) {
            // For example, err 5 gives "LMException Code: 0x00000005. Msg: " followed by the
            // catalog text for 5.
            super(String.format(
                    "LMException Code: 0x%08X. Msg: %s",
                    err,
                    ErrorCatalog.getErrorMessage(err)
                    ));
            error = err;
            return;
        }

        LmException(String msg) {
            super(msg);
            error = -1;
            return;
        }

    }
