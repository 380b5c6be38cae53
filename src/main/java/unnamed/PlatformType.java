/*
 * Enum of platforms, each tied to a string value, with a reverse lookup that throws on an unknown
 * string.
 */
package unnamed;

public enum PlatformType {
	// Platforms.
	 MAC("mac"), WIN("win"), DOS(""), LIN(""), OTHER("other");

	private final String value;

	PlatformType(String v) {
		value = v;
	}

	/**
	 * Linear search in declaration order with exact equals. A null or unmatched v throws
	 * IllegalArgumentException with v as the message.
	 */
	public static PlatformType fromValue(String v) {
		PlatformType[] arr = copyValues();
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].value.equals(v)) {
				return arr[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
	
	/**
	 * Returns a fresh clone, so callers may change the array without affecting other callers.
	 */
	public final static PlatformType[] copyValues() {
		return values().clone();
	}
}
