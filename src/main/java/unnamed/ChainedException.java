/*
 * An exception that carries an optional inner Throwable and appends it, after a "--- inner
 * exception ---" separator, to every printed stack trace and to toString. The one-argument
 * constructors delegate to the two-argument one.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException extends Exception {

	/**
	 * Kept in a field of its own, and the overrides below print it. When it is null the output is
	 * the same as a plain Exception's.
	 */
	private final Throwable cause;

	public ChainedException(final String msg) {
		this(msg, null);
	}

	public ChainedException(final String msg, final Throwable cause) {
		super(msg);
		this.cause = cause;
	}

	/**
	 * With only a cause, the message is null.
	 */
	public ChainedException(final Throwable cause) {
		this(null, cause);
	}

	public void printStackTrace() {
		super.printStackTrace();
		if (this.cause != null) {
			System.err.println("--- inner exception ---");
			this.cause.printStackTrace();
		}
	}

	public void printStackTrace(PrintStream ps) {
		super.printStackTrace(ps);
		if (this.cause != null) {
			ps.println("--- inner exception ---");
			this.cause.printStackTrace(ps);
		}
	}

	public void printStackTrace(PrintWriter pw) {
		super.printStackTrace(pw);
		if (this.cause != null) {
			pw.println("--- inner exception ---");
			this.cause.printStackTrace(pw);
		}
	}

	/**
	 * With a cause, the result is the usual class-and-message line, a newline, the separator,
	 * another newline, then the cause's toString.
	 */
	public String toString() {
		final StringBuffer outbuf = new StringBuffer();
		outbuf.append(super.toString());
		if (this.cause != null) {
			outbuf.append("\n");
			outbuf.append("--- inner exception ---");
			outbuf.append("\n");
			outbuf.append(this.cause.toString());
		}
		return outbuf.toString();
	}

}
