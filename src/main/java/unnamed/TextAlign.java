package unnamed;

public enum TextAlign {
	LEFT ("left"),
	CENTER ("center"),
	RIGHT ("right"),
	JUSTIFY ("justify"),
	DISTRIBUTED ("distributed");
	
	private final String value;
	
	private TextAlign(String value) {
		this.value = value;
	}
	
	/**
	 * Returns the <code>TextAlign</code> value represented by the given <code>value</code> string.
	 * @param value String representation of a <code>TextAlign</code> value.
	 * @return The <code>TextAlign</code> value that is represented by the given string value.
	 * @throws IllegalArgumentException If <code>value</code> is not the string representation of a <code>TextAlign</code> value.
	 */
	public static TextAlign fromValue(String value) {
		TextAlign[] all = copyValues();
		for (int i=0; i<all.length; i++) {
			if (all[i].value.equals(value)) {
				return all[i];
			}
		}
		throw new IllegalArgumentException(value);
	}
	
	/**
	 * Returns a copy of all <code>TextAlign</code> values.
	 * @return A copy of all <code>TextAlign</code> values.
	 */
	public static TextAlign[] copyValues() {
		// values() already returns a new array each time, so the clone makes a second copy;
		// callers may modify the result freely.
		return values().clone();
	}
}
