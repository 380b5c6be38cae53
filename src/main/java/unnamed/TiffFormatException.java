/*
 * Thrown when a TIFF file's header or directory is malformed; a kind of ImageReadException, which
 * the TIFF reader's header parse declares.
 */
package unnamed;

public class TiffFormatException extends ImageReadException {
    private static final long serialVersionUID = 1L;

    public TiffFormatException() {
    }

    public TiffFormatException(String message) {
        super(message);
    }
}
