/*
 * Maps the texts rgb and hsl to constants. fromValue searches linearly with a case-sensitive
 * equals and throws IllegalArgumentException, carrying the input, when nothing matches, null
 * included.
 */
package unnamed;

public enum ColorModel {
	RGB("rgb"),
	HSL("hsl");
	private final String value;

	ColorModel(String v) {
		value = v;
	}

	@SuppressWarnings("all")
	public static ColorModel[] valuesCopy() {
		// Hands out a cloned array, so a caller's edits cannot reach other callers.
		return values().clone();
	}

	public static ColorModel fromValue(String v) {
		ColorModel[] copy = valuesCopy();
		int copyIndex = 0;
		while (copyIndex < copy.length)
		{
			if (copy[copyIndex].value.equals(v))
				return copy[copyIndex];
			else ++copyIndex;
		}
		throw new IllegalArgumentException(v);
	}
}
