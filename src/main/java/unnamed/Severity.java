/*
 * Maps the three severity levels to their attribute text and back.
 */
package unnamed;

public enum Severity {
	STOP("stop"), WARNING("warning"), INFORMATION("information");

	private final String value;

	private Severity(String value) {
		this.value = value;
	}

	/**
	 * Exact, case-sensitive match, so "Warning" or null throws IllegalArgumentException rather
	 * than yielding a default.
	 */
	public static Severity fromValue(String value) {
		Severity[] severitys = Severity.copyValues();
		for (int i = 0; i < severitys.length; i++) {
			if (severitys[i].value.equals(value)) {
				return severitys[i];
			}
		}

		throw new IllegalArgumentException(value);
	}

	public static Severity[] copyValues() {
		return values().clone();
	}
}
