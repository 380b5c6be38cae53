/*
 * String helpers: a null-or-empty test and a long parse that falls back to zero.
 */
package unnamed;

public final class StringUtils2 {

	public static final boolean isNotEmpty(String string) {
		return (string != null && string.length() > 0);
	}

	/**
	 * Parses the given string as a long
	 * 
	 * @param str
	 * @return the long, or 0L if it could not parse it
	 */
	public static final long parseLongOrZero(String str) {
		// Any failure, including null input or text like "12a", is printed and yields 0L, the same
		// result as parsing "0".
		try {
			return Long.parseLong(str);
		} catch (Exception e) {
			e.printStackTrace();
			return 0L;
		}
	}
}
