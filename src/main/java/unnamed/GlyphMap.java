/*
 * Maps chars to glyph entries through static tables shared by every subclass. indexOfChar
 * binary-searches glyphs by code, so glyphs must be sorted ascending by code and have no repeated
 * codes for a match to be found.
 */
package unnamed;

public abstract class GlyphMap {
	protected static CharGroup glyphs[];
	protected static long codes[];
	protected static String names[];
	protected static String byteNames[];

	protected GlyphMap() {
	}

	public static final long[] getCodes() {
		return codes;
	}

	public static final String[] getNames() {
		return names;
	}

	public static final String nameOfByte(byte b) {
		// b & 0xFF turns the signed byte -128..-1 into 128..255, so byteNames needs 256 entries.
		return byteNames[b & 0xFF];
	}

	public final CharGroup glyphAt(char c) {
		int ii = indexOfChar(c);
		return (ii > -1) ? glyphs[ii] : null;
	}

	/**
	 * Returns the index of the entry whose code equals c, or -1 when none does.
	 */
	public final int indexOfChar(char c) {
		int bottom = 0, top = glyphs.length - 1, found = -1;

		/**
		 * binary search
		 */
		while (bottom <= top) {
			// Written this way instead of (bottom + top) / 2 so that the sum cannot overflow.
			int middle = bottom + ((top - bottom) / 2);

			if (glyphs[middle].code > c) {
				top = middle - 1;
			} else if (glyphs[middle].code < c) {
				bottom = middle + 1;
			} else {
				found = middle;
				break;
			}
		}

		return found;
	}

	public final char[] getAllChars() {
		char chars[] = new char[glyphs.length];

		for (int ii = 0; ii < chars.length; ii++) {
			chars[ii] = glyphs[ii].code;
		}

		return chars;
	}
}
