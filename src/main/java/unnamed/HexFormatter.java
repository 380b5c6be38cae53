/*
 * Formats the low digits*4 bits of val as zero-padded upper-case hex; for example, toHex(255, 4)
 * gives "00FF".
 */
package unnamed;

public class HexFormatter {

	public static String toHex(int val, int digits) {
		if(digits < 0 || digits > 8)
			throw new IllegalArgumentException("Bad digit count " + digits);
		final char[] buf = new char[digits];
		while(digits-- > 0) {
			final int mod = val & 0xF;
			val >>= 4;
			// Adding 7 skips from '9' to 'A' for nibbles 10 to 15.
			buf[digits] = (char)((mod <= 9 ? mod : mod + 7) + 48);
		}
		return new String(buf);
	}
}
