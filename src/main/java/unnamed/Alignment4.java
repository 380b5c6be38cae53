/*
 * Alignment keywords, each mapped to its lowercase text form and looked up by exact match.
 */
package unnamed;

public enum Alignment4 {
	TOP("top"),
	MIDDLE("middle"),
	BOTTOM("bottom"),
	LEFT("left"),
	CENTER("center"),
	RIGHT("right");

	private final String value;

	private Alignment4(String value) {
		this.value = value;
	}

	public static Alignment4[] copyValues() {
		// Returns a copy, so callers may change the array without affecting other callers.
		return values().clone();
	}

	public static Alignment4 fromString(String text) {
		Alignment4[] alignments = copyValues();
		int index = 0;

		while(true) {
			if (index < alignments.length) {
				// The match is case-sensitive, so "Top" is not found.
				if (!alignments[index].value.equals(text)) {
					++index;
					continue;
				}

				return alignments[index];
			}

			// Unknown text, including null, ends the scan with IllegalArgumentException carrying
			// that text.
			throw new IllegalArgumentException(text);
		}
	}
}
