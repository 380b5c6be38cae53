/*
 * Raised when binary data read from a stream does not have the expected format.
 */
package unnamed;

import java.io.IOException;

public class DataFormatException extends IOException {

    public DataFormatException() {
        super();
    }

    public DataFormatException(String message) {
        super(message);
    }
}
