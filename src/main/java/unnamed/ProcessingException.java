/*
 * A checked exception that carries an optional message and adds no fields or behaviour.
 */
package unnamed;

public class ProcessingException extends Exception {
    private static final long serialVersionUID = -7560077874257786256L;

    public ProcessingException() { super(); }
    public ProcessingException(String message) { super(message); }
}
