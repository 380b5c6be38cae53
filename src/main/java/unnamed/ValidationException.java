/*
 * Each constructor passes source, target and one extra value (a code, a cause, a Context4 or a
 * VarBind array) unchanged to the RetrievalOutcome superclass.
 */
package unnamed;

/**
 * Exception that can carry the VarBind entries it concerns.
 */
public class ValidationException extends RetrievalOutcome {
    private static final long serialVersionUID = 5660517240029018420L;

    public ValidationException(final String message) {
        super(message);
    }

    public ValidationException(final Object source, final Object target, final int code) {
        super(source, target, code);
    }

    public ValidationException(final Object source, final Object target, final Exception cause) {
        super(source, target, cause);
    }

    public ValidationException(final Object source, final Object target, final Context4 context) {
        super(source, target, context);
    }

    public ValidationException(final Object source, final Object target, final VarBind[] details) {
        super(source, target, details);
    }

    /**
     * Returns the inherited varBinds array itself, not a copy.
     */
    public VarBind[] getDetails() {
        return varBinds;
    }
}
