/*
 * An exception that keeps its cause in its own field. When a cause is set, the printStackTrace
 * overrides print a one-line header of class name and message ending in ';', followed by the
 * cause's full trace, in place of this exception's own trace.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Base class for exceptions which can be nested.
 *
 */
public class CausedException extends Exception {
    /**
     * Stored here instead of being passed to the Exception constructors; the printStackTrace
     * overrides below read it.
     */
    protected Throwable cause;

    /**
     * Constructor.
     */
    public CausedException() {
    }

    /**
     * Constructor.
     *
     * @param message
     */
    public CausedException(final String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param message
     * @param cause
     */
    public CausedException(final String message, final Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Constructor.
     *
     * @param cause
     */
    public CausedException(final Throwable cause) {
        // No message is given, so the printed header becomes "ClassName: null;".
        this.cause = cause;
    }

    @Override
    public void printStackTrace() {
        // Sends output to System.err through the PrintStream overload.
        printStackTrace(System.err);
    }

    @Override
    public void printStackTrace(final PrintStream out) {
        // Locks the stream so that the header and the cause's trace are not interleaved with other
        // writers that synchronize on the same stream.
        synchronized (out) {
            if (this.cause != null) {
                out.println(getClass().getName() + ": " + getMessage() + ";");
                this.cause.printStackTrace(out);
            } else
                super.printStackTrace(out);
        }
    }

    @Override
    public void printStackTrace(final PrintWriter out) {
        synchronized (out) {
            if (this.cause != null) {
                out.println(getClass().getName() + ": " + getMessage() + ";");
                this.cause.printStackTrace(out);
            } else
                super.printStackTrace(out);
        }
    }
}
