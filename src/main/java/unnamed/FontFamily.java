/*
 * Lists the mathematical font families, each paired with its hyphenated lower-case string value.
 */
package unnamed;

public enum FontFamily {

	ROMAN("roman"),
	SCRIPT("script"),
	FRAKTUR("fraktur"),
	DOUBLE_STRUCK("double-struck"),
	SANS_SERIF("sans-serif"),
	MONOSPACE("monospace");
	private final String value;

	FontFamily(String v) {
		value = v;
	}

	public static FontFamily[] values2(){
		return values().clone();
	}

	/**
	 * Linear, case-sensitive match on the string value. An unknown string, or null, raises
	 * IllegalArgumentException carrying the input.
	 */
	public static FontFamily fromValue(String v) {
		FontFamily[] arrayOfFontFamily=values2();
		for (int i = 0; i < arrayOfFontFamily.length; i++) {
			if (arrayOfFontFamily[i].value.equals(v)) {
				return arrayOfFontFamily[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
