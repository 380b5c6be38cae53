/*
 * IOException subtype that can be created with or without a message.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {

    public StreamException() {
    }

    public StreamException(String message) {
        super(message);
    }

}
