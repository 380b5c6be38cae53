/*
 * A document exception that keeps an ErrorDetail and uses that detail's string form as its
 * message.
 */
package unnamed;

public class WrappedException2 extends DocumentException2 {
    private static final long serialVersionUID = 4632991604246852302L;
    private final ErrorDetail cause;

    public WrappedException2(
        ErrorDetail cause) {
        super(cause.toString());
        this.cause = cause;
    }

}
