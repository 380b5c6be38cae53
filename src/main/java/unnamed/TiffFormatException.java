/*
 * Thrown when a TIFF file's header or directory is malformed.
 */
package unnamed;

public class TiffFormatException extends Exception {
    private static final long serialVersionUID = 1L;

    public TiffFormatException() {
    }

    public TiffFormatException(String message) {
        super(message);
    }
}
