/*
 * Horizontal alignment values keyed by their lowercase text. fromValue matches exactly and
 * case-sensitively, and throws IllegalArgumentException for unknown text, including null.
 */
package unnamed;

public enum XAlign {
	LEFT("left"),
	CENTER("center"),
	RIGHT("right"),
	INSIDE("inside"),
	OUTSIDE("outside");
	private final String value;

	XAlign(String value) {
		this.value = value;
	}

	public static XAlign fromValue(String value) {
		XAlign[] all = valuesCopy();

		for(int i = 0; i < all.length; ++i) {
			if(all[i].value.equals(value)) {
				return all[i];
			}
		}

		throw new IllegalArgumentException(value);
	}

	public static XAlign[] valuesCopy() {
		return values().clone();
	}
}
