/*
 * Exception type that passes a message, a cause or both straight to BaseException and adds no
 * state or behaviour of its own.
 */
package unnamed;

public class DocumentException2 extends BaseException {

    private static final long serialVersionUID = 8352821278714188542L;

    public DocumentException2(String exceptionDescription) {
        super(exceptionDescription);
    }

    public DocumentException2(Throwable e) {
        super(e);
    }

    public DocumentException2(String exceptionDescription, Throwable e) {
        super(exceptionDescription, e);
    }
}
