package unnamed;

/**
 * Unchecked exception that carries only a message string to RuntimeException.
 */
public class FormatRuntimeException extends RuntimeException {
    public FormatRuntimeException(String s) {
        super(s);
    }
}
