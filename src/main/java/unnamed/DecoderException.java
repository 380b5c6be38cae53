/*
 * Raised when compressed image data cannot be decoded.
 */
package unnamed;

import java.io.IOException;

public class DecoderException extends IOException {

    public DecoderException() {
        super();
    }

    public DecoderException(String message) {
        super(message);
    }
}
