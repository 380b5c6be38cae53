package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An {@code abstract} class for retrieving error messages.
 *
 */
public abstract class ErrorCatalog {
	/**
	 * The catalogs are searched in registration order, and the first one whose contains() accepts
	 * a code supplies its message.
	 */
	private static final Vector registry = new Vector();
	
	/** Start range */
	protected final long lowerBound;
	
	/** End range */
	protected final long upperBound;
	
	static {
		// This order sets precedence when the ranges of two catalogs overlap.
		register(new SystemErrorMessages());
		register(new SecondaryErrorCatalog());
		register(new TertiaryErrorCatalog());
		register(new WorkgroupServersError());
		register(new RpcErrorCodes());
		register(new SmbStatusCodes());
	}
	
	/**
	 * Sets the range of codes.
	 */
	protected ErrorCatalog(final int lowerBound, 
                           final int upperBound) {
		this.lowerBound = toUnsigned40(lowerBound);
		this.upperBound = toUnsigned40(upperBound);
	}

	/**
	 * Widens the value to a long and keeps its low 40 bits.
	 */
	protected static final long toUnsigned40(final int value) {
		// The int is sign-extended and then masked. For example, -1 becomes 0xFFFFFFFFFF
		// (1099511627775), while 5 stays 5.
		return (value & 0xffffffffffl);
	}

	/**
	 * Registers a new error catalog within the system.
	 */
	public static final void register(final ErrorCatalog catalog) {
		registry.add(catalog);
	}

	/**
	 * Returns the message associated with the error code specified by
	 * the given integer, or a notice to that effect.
	 */
	public static final String getErrorMessage(final int code) {
		// Only the first matching catalog is consulted. A null message from it is not passed on to
		// later catalogs.
		for (Enumeration it = registry.elements(); it.hasMoreElements();) {
			final ErrorCatalog catalog = (ErrorCatalog) it.nextElement();
			if (catalog.contains(code)) {
				final String msg = catalog.messageFor(code);
				return msg == null ? "Message undefined." : msg;
			}
		}
		return "Message undefined.";
	}

	/**
	 * Returns whether the code reaches the lower bound or exceeds the upper bound.
	 */
	protected final boolean reachesLowerBound(final int code) {
		return toUnsigned40(code) >= lowerBound || toUnsigned40(code) > upperBound;
	}

	/**
	 * Returns null if this catalog does not contain the code. Otherwise
	 * returns the name of the first entry whose id matches the code; if no
	 * entry matches, an error message is logged and a default message is
	 * returned.
	 */
	protected final String findMessage(final int code, final NamedId[] entries) {
		if (contains(code)) {
			String message = null;
			// Ids are compared against the raw int code, not the masked value.
			for (int i = 0; i < entries.length; i++) {
				if (entries[i].id == code) {
					message = entries[i].name;
					break;
				}
			}
			if (message == null) {
				Logger2.logMessage("Missing error code message.");
				message = "Message undefined.";
			}
			return message;
		}
		return null;
	}
	
	/**
	 * Returns true if the specified error code can be handled by this catalog.
	 */
	protected abstract boolean contains(final int code);
	
	/**
	 * Returns the error message associated with the specified code, or null if the
	 * code could not be found.
	 */
	protected abstract String messageFor(final int code);
}
