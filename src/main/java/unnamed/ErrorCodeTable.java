/*
 * Looks up a text message for a numeric error code across a shared, ordered list of tables.
 * Subclasses say which codes they cover and supply the text, and getErrorMessage asks each
 * registered table in turn and uses the first one that claims the code.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ErrorCodeTable {

	protected final long minCode;
	protected final long maxCode;
	/**
	 * Shared by every subclass and filled by the static block when the class first loads.
	 * Registration order decides which table answers a code covered by more than one.
	 */
	private static final Vector registry = new Vector();

	protected ErrorCodeTable(int low, int high) {
		this.minCode = toUnsignedLong(low);
		this.maxCode = toUnsignedLong(high);
	}

	protected static final long toUnsignedLong(int value) {
		return value & 0xffffffffL;
	}

	public static final String getErrorMessage(int code) {
		String message = null;
		Enumeration enumeration = registry.elements();
		while (enumeration.hasMoreElements()) {
			ErrorCodeTable source = (ErrorCodeTable) enumeration.nextElement();
			if (source.contains(code)) {
				message = source.messageFor(code);
				break;
			}
		}

		// When no table claims the code, or the claiming table returns null, the fixed fallback
		// text is used, so getErrorMessage never returns null.
		if (null == message) {
			message = "Message undefined.";
		}

		return message;
	}

	public static final void registerErrorSource(ErrorCodeTable source) {
		registry.add(source);
	}

	/**
	 * A code and its text, as the tables list them: the NamedId pair that ErrorCatalog reads. In
	 * the tables it hides the top-level ErrorEntry, another class that shares the name.
	 */
	protected static final class ErrorEntry extends NamedId {
		ErrorEntry(int code, String message) {
			super(code, message);
		}
	}

	protected abstract boolean contains(int code);

	protected abstract String messageFor(int code);

	static {
		registerErrorSource(new WindowsErrorTable());
		registerErrorSource(new ExtendedErrorTable());
		registerErrorSource(new GenericErrorTable());
		registerErrorSource(new WorkgroupErrorResources());
		registerErrorSource(new RpcFaultTable());
		registerErrorSource(new SmbErrorMap());
	}

	protected final boolean reachesLowerBound( int code) {
		return toUnsignedLong(code) >= this.minCode || toUnsignedLong(code) > this.maxCode;
	}

	protected final String getMessage( int code,  ErrorEntry[] entries) {
		// getMessage returns null only when contains rejects the code. A claimed code with no
		// matching entry is logged and answered with the fallback text.
		if (!this.contains(code)) {
			return null;
		} else {
			String message = null;

			for (int index = 0; index < entries.length; ++index) {
				if (entries[index].id == code) {
					message = entries[index].name;
					break;
				}
			}

			if (message == null) {
				Log.logWarn("Missing error code message.");
				message = "Message undefined.";
			}

			return message;
		}
	}
}
