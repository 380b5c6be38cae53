package unnamed;

/**
 * 
 * Page scopes: all pages, first page only, or every page but the first.
 * 
 */
public enum PageScope {
	ALL_PAGES("allPages"), FIRST_PAGE("firstPage"), NOT_FIRST_PAGE("notFirstPage");

	private final String value;

	/**
	 * Constructs an instance with the given value.
	 * 
	 * @param v
	 *            The string value.
	 */
	PageScope(String v) {
		value = v;
	}

	/**
	 * 
	 * @return copy of current element array.
	 */
	public static PageScope[] copyValues() {
		return values().clone();
	}

	/**
	 * Return the enum constant of this type with the specified v value.
	 * 
	 * @param v
	 *            The string value.
	 * @return The enum constant of this type with the specified v value
	 */
	public static PageScope fromValue(String v) {
		PageScope[] scopes = copyValues();

		for (int i = 0; i < scopes.length; i++) {
			// An unknown or null v matches no constant and ends in IllegalArgumentException, never
			// a null result.
			if (scopes[i].value.equals(v)) {
				return (scopes[i]);
			}
		}
		throw new IllegalArgumentException(v);

	}
}
