/*
 * Keeps text in a StringBuffer and reads it as a run of bytes, using only the low eight bits of
 * each character. compareAt packs a window of characters into an int, and appendTo builds a
 * decoded copy from those windows. format passes the same bytes through a CryptoAlgorithm, but
 * only after visit has stored a key.
 */
package unnamed;

public class ByteBackedText implements PdfString {

	private StringBuffer text;
   	CellRef2 key;

	public ByteBackedText(String rval) {
		this.text = new StringBuffer(rval);
	}

	/**
	 * Strips the first and last character from the caller's buffer itself, which is left modified,
	 * so the argument needs at least two characters.
	 */
	public ByteBackedText(StringBuffer val) {
		val.deleteCharAt(0);
		val.deleteCharAt(val.length()-1);
		this.text = new StringBuffer(val.length());
		this.text.append(val.toString());
	}

	/**
	 * Packs each low byte big-endian, so "AB" at offset 0 and size 2 gives 0x4142. A negative
	 * offset, a size over 8 or a window past the end returns 0.
	 */
	@Override
	public int compareAt(int offset, int size) {
		int result = 0;
		if(offset >= 0 && size <= 8 && this.text.length() >= (offset+size)) {
			for(int i = 0; i < size; i++) {
				int val = (this.text.charAt(offset + i) & 255);
				result = (result << 8) | val;
			}
		}

		return result;
	}

	@Override
	public String format(CryptoAlgorithm algorithm) {
		// Without an algorithm or a key from visit, the stored text comes back unchanged.
		if(algorithm == null || key == null) {
			return this.text.toString();
		}

		final byte[] secret = algorithm.getSecret();
		final byte[] input = new byte[text.length()];
		for(int i = 0, length = input.length; i < length; i++) {
			input[i] = (byte)text.charAt(i);
		}

		byte[] ciphertext = algorithm.transform(key, secret, input);
		// The transformed bytes are decoded with the platform default charset.
		return new String(ciphertext);
	}

	/**
	 * Code 1 reads one byte window per character, and code 2 lets the font choose one- or
	 * two-character steps. Any other code returns null.
	 */
	@Override
	public StringBuffer appendTo(int code, TextFont2 font) {
		StringBuffer buf;
		if(code == 1) {
			final int length = this.getLength();
			buf = new StringBuffer(length);
			int extra = 0;
			for(int i = 0; i < length; i++) {
				// A negative value widens the next window back by one more character, and a
				// non-negative one resets it to a single character.
				final int value = this.compareAt(i-extra, 1 + extra);
				if(value >= 0) {
					buf.append((char)value);
					extra = 0;
				} else {
					extra++;
				}
			}
		} else if(code == 2) {
			final int length = this.getLength();
			buf = new StringBuffer(length);
			for(int i = 0; i < length;) {
				int value = this.compareAt(i, 1);
				// If the font reports no kerning for this character, two characters are read as
				// one value and i skips past both.
				if(!font.hasKerning((char)value, (byte)1)) {
					value = this.compareAt(i, 2);
					i++;
				}
				i++;

				if(font.hasGlyph((char)value)) {
					buf.append((char)value);
				}
			}
		} else {
			buf = null;
		}

		return buf;
	}

	@Override
	public void visit(CellRef2 key) {
		this.key = key;
	}

	@Override
	public int getLength() { return this.text.length(); }

	@Override
	public String toString() { return this.text.toString(); }

	@Override
	public String describe() { return this.text.toString(); }

	private static char[] hexDigits = new char[] {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

}
