package unnamed;

import java.io.IOException;

/**
 * As an IOException, it is caught by any handler for IOException.
 */
public class ParseIOException extends IOException {

    private static final long serialVersionUID = 566213966728109478L;

    /**
     * Constructs a new exception with {@code null} as its detail message.
     */
    public ParseIOException() {}

    public ParseIOException(String detailMessage) {
        super(detailMessage);
    }
}
