/*
 * Maps style type strings such as paragraph or table to enum constants; fromValue scans a copy of
 * the constants for an exact, case-sensitive match.
 */
package unnamed;

public enum StyleType3 {
	PARAGRAPH("paragraph"), CHARACTER("character"), TABLE("table"), NUMBERING("numbering");

	private final String value;

	private StyleType3(String value) {
		this.value = value;
	}

	public static StyleType3 fromValue(String v) {
		final StyleType3[] types = cloneValues();
		final int count = types.length;
		for (int i = 0; i < count; ++i) {
			StyleType3 styleType3 = types[i];
			if (styleType3.value.equals(v)) {
				return styleType3;
			}
		}
		// Any unmatched string, including null, ends here, with the rejected text as the message.
		throw new IllegalArgumentException(v);
	}

	public static StyleType3[] cloneValues() {
		return values().clone();
	}
}
