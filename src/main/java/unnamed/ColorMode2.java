/*
 * Lists the color modes with their string codes and maps a code back to its constant. The renderers
 * take PASSTHROUGH to keep colors and TO_GREYSCALE to draw in grey.
 */
package unnamed;

public enum ColorMode2 {
	AUTO("auto"), CUSTOM("custom"), PASSTHROUGH("passthrough"), TO_GREYSCALE("toGreyscale");
	private final String value;
	ColorMode2(final String value) {
		this.value = value;
	}
	/**
	 * @return kopija seznama vrednosti
	 */
	public static ColorMode2[] copyValues() {
		return values().clone();
	}
	/**
	 * Vrne vrednost, ki ustreza podanemu nizu.
	 * @param str niz, ki predstavlja vrednost iz seznama elementov
	 * @return enega od clanov seznama
	 */
	public static ColorMode2 fromCode(final String str) {
		// Matching is exact and case-sensitive. An unknown or null code runs out the loop and
		// throws IllegalArgumentException.
		final ColorMode2[] values = copyValues();
		for (int i = 0; i < values.length; i++) {
			if (values[i].value.equals(str)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(str);
	}
}
