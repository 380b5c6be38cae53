/*
 * Holds a delimited hex string, cut down to hex digits only, and turns it into text in several
 * ways. describe decodes 2-digit codes, or 4-digit codes when the string starts with FEFF. format
 * decrypts the raw digits when both an algorithm and a key from visit are present. appendTo
 * decodes against a font's glyphs, and compareAt reads any span of digits as an unsigned number.
 */
package unnamed;

public class HexEncodedText implements PdfString {

	private StringBuffer hexBuffer;
	CellRef2 cryptoKey;		// key passed to the decryption

	/**
	 * Creates a new HexEncodedText object.
	 *
	 * @param chars ASCII-HEX-encoded characters
	 */
	public HexEncodedText(StringBuffer chars) {
		// Changes the caller's buffer, which must hold at least the two delimiters or deleteCharAt
		// throws.
		chars.deleteCharAt(0);	// remove opening delimiter
		chars.deleteCharAt(chars.length() - 1);	// remove closing delimiter

		hexBuffer = new StringBuffer(chars.length());
		hexBuffer.append(stripNonHex(chars).toString());
	}

	/**
	 * Removes all non-hex digits from the given StringBuffer and returns the resulting instance.
	 *
	 * @param s The StringBuffer to be processed
	 *
	 * @return <code>s</code> with all non-hex digits removed
	 */
	private static StringBuffer stripNonHex(StringBuffer s) {
		int length = s.length();

		// go through whole StringBuffer and delete all chars that are no hex digits
		for (int i = 0; i < length; i++) {
			if (!isHexDigit(s.charAt(i))) {
				s.deleteCharAt(i--); // reflect removal in length and search for next offender at i
				length--; // reflect removal in length
			}  //if
		}  //for

		// if number of hex digits is odd add a trailing zero
		if ((s.length() % 2) != 0) {
			s.append('0');
		}  //if

		return(s);

	}  //stripNonHex

	/**
	 * Decodes the ASCII-encoded hex codes contained in the given buffer.
	 *
	 * @return A new StringBuffer containing the decoded characters.
	 */
	private StringBuffer decodeHex(StringBuffer s) {
		StringBuffer b;
		int hexLength;

		// check for a leading BOM, used for Unicode encodings (UTF-16)
		boolean bomPresent = (s.length() >= 4) && ((s.charAt(0) == 'F') | (s.charAt(0) == 'f'));
		bomPresent = bomPresent && ((s.charAt(1) == 'E') | (s.charAt(1) == 'e'));
		bomPresent = bomPresent && ((s.charAt(2) == 'F') | (s.charAt(2) == 'f'));
		bomPresent = bomPresent && ((s.charAt(3) == 'F') | (s.charAt(3) == 'f'));

		if (bomPresent) {
			hexLength = s.length();
			b = new StringBuffer(hexLength / 4);

			// For example, FEFF0041 yields U+FEFF followed by 'A'.
			for (int i = 0; i < hexLength; i += 4)
				b.append((char)Integer.parseInt(s.substring(i, Math.min(i + 4, hexLength)), 16));
		} else {
			hexLength = s.length();
			b = new StringBuffer(hexLength / 2);

			for (int i = 0; i < hexLength; i += 2)
				b.append((char)Integer.parseInt(s.substring(i, i + 2), 16));
		}

		return(b);
	}  //decodeHex

	/**
	 * Returns true, if the given character is a hex digit [0..9,a..f,A..F].
	 */
	private static boolean isHexDigit(char c) {
		return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f');
	}  //isHexDigit

	/**
	 * @see unnamed.PdfString#compareAt(int, int)
	 */
	@Override
	public int compareAt(int pos, int length) {
		int result = 0;
		// Out-of-range spans and unparseable or over-32-bit values give 0, so 0 also signals
		// failure; FFFFFFFF becomes -1.
		if (pos >= 0 && hexBuffer.length() >= pos + length) {
			try {
				long v = Long.parseLong(hexBuffer.substring(pos, pos + length), 16);
				if (v > 0xFFFFFFFFL) {
					throw new NumberFormatException();
				}
				result = (int)(v & 0xFFFFFFFFL);
			} catch (NumberFormatException e) {
				if (Log.isDebugEnabled()) {
					Log.logWarn(
							"Number Format Exception: 0x" + hexBuffer.substring(pos, pos + length));
				}
			}
		}
		return result;
	}  //compareAt

	/**
	 * @see unnamed.PdfString#format(CryptoAlgorithm)
	 */
	@Override
	public String format(CryptoAlgorithm crypto) {
		String displayString;

		if ((crypto == null) || (cryptoKey == null))
			displayString = describe();
		else {
			int i;
			byte[] iv = crypto.getInitVector();
			// The key is applied to the ASCII codes of the hex digits themselves, not to the
			// decoded bytes.
			byte[] ba = new byte[hexBuffer.length()];

			for (i = 0, i = ba.length; i-- > 0;)
				ba[i] = (byte)(hexBuffer.charAt(i));

			byte[] cleartext = crypto.decrypt(cryptoKey, iv, ba);

			displayString = new String(cleartext);
		}

		return(displayString);
	}

	/**
	 * @see unnamed.PdfString#appendTo(int, unnamed.TextFont2)
	 */
	@Override
	public StringBuffer appendTo(int thinSpaceMode, TextFont2 font) {
		StringBuffer sb;

		// When a code is 0 or has no glyph, its digits are carried into the next read: for "0041",
		// 00 gives 0 and is skipped, then 0041 is read from position 0 with length 4, giving 'A'.
		if (thinSpaceMode == 1) {
			// decode only printable chars
			int length = getLength();
			sb = new StringBuffer(length);
			int initialBlankSpaceCount = 0;

			for (int pos = 0; pos < length; pos += 2) {
				// widen the code by the hex digits skipped so far
				int c = compareAt(pos - initialBlankSpaceCount, 2 + initialBlankSpaceCount);

				// check if char in font range
				if (c > 0 && font.hasGlyph((char)c)) {
					sb.append((char)c);
					initialBlankSpaceCount = 0;
				} //if
				else {
					// keep track of skipped hex digits
					initialBlankSpaceCount += 2;
				}  //else
			} //for
		} else if (thinSpaceMode == 2) {
			int length = getLength();
			sb = new StringBuffer(length);
			int pos = 0;

			while (pos < length) {
				int c = compareAt(pos, 2);

				// if the single byte code is not valid then read a 2 byte code (4 hex digits)
				if (!font.hasKerning((char)c, (byte)1)) {
					c = compareAt(pos, 4);
					pos += 2;
				}  //if
				pos += 2;

				if (font.hasGlyph((char)c))
					sb.append((char)c);
			}
		} else {
			// Any other mode returns null.
			sb = null;
		}
		return(sb);
	}

	/**
	 * @see unnamed.PdfString#visit(CellRef2)
	 */
	@Override
	public void visit(CellRef2 rc) {
		// Stores the key that format needs before it can decrypt.
		cryptoKey = rc;
	}

	/**
	 * @see unnamed.PdfString#getLength()
	 */
	@Override
	public int getLength() {
		return (hexBuffer.length());
	}  //getLength

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return(describe());
	}   //toString

	/**
	 * @see unnamed.PdfString#describe()
	 */
	@Override
	public String describe() {
		return (decodeHex(hexBuffer).toString());
	}  //describe

}  //HexEncodedText
