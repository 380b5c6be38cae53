/*
 * Carries a BaseException as the cause of an IOException, reusing the cause's message.
 */
package unnamed;

import java.io.IOException;

/**
 * Simple wrapper for exception causes to be used as a cause to an IOException
 * if you like to keep the cause hierarchy of a {@link BaseException} exception.
 */
public class CauseWrapperIOException extends IOException {

    private static final long serialVersionUID = 5393613459533735409L;

    public CauseWrapperIOException(BaseException cause) {
        // A null cause gives a null message. Because initCause runs here, a later initCause call
        // throws IllegalStateException.
        super(cause == null ? null : cause.getMessage());
        initCause(cause);
    }
    
    // @see java.lang.Throwable#getCause()
    /** {@inheritDoc} */
    @Override
    public BaseException getCause() {
        // The cast holds because the constructor is the only place the cause can be set.
        return (BaseException)super.getCause();
    }
}
