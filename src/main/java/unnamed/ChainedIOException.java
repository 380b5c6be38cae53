/*
 * An IOException that keeps an optional cause in its own field instead of the inherited cause
 * slot. getCause, both printStackTrace overloads and toString all read that field, so a cause is
 * recorded only through the two-argument constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedIOException extends IOException {

    /**
     * Stays null for the first two constructors, so getCause then returns null and printing shows
     * only this exception.
     */
    private Throwable exception = null;

    public ChainedIOException() {
        super();
    }

    public ChainedIOException(String message) {
        super(message);
    }

    public ChainedIOException(String message, Throwable exception) {
        super(message);
        this.exception = exception;
    }

    @Override
    public Throwable getCause() {
        return this.exception;
    }

    @Override
    public void printStackTrace() {
        this.printStackTrace(System.err);
    }

    @Override
    public void printStackTrace(PrintStream s) {
        if(this.exception != null) {
            // Locks the stream so this trace, the marker text and the cause's trace are not
            // interleaved with other writers synchronized on the same stream.
            synchronized(s) {
                super.printStackTrace(s);
                // Uses print, not println, so the cause's first trace line continues on the same
                // output line.
                s.print("Exception caused by:");
                this.exception.printStackTrace(s);
            }
        } else {
            super.printStackTrace(s);
        }
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        if(this.exception != null) {
            synchronized(s) {
                super.printStackTrace(s);
                s.print("Exception caused by:");
                this.exception.printStackTrace(s);
            }
        } else {
            super.printStackTrace(s);
        }

    }

    @Override
    public String toString() {
        String message = super.toString();
        // The self check keeps the message from embedding this exception's own toString, which
        // would recurse without end.
        if(this.exception != null && this.exception != this) {
            message = message + " [Exception caused by : " + this.exception.toString() + "]";
        }

        return message;
    }
}
