package unnamed;

import java.io.IOException;

// Scanner
//
public abstract class CharacterScanner extends CharReader {
	/**
	 * -1 until the first readChar.
	 */
	private byte charType = -1;
	
	public final byte getCharType() {
		return charType;
	}
	
	// Records the type of the current character, then lets the scanner
	// process it
	//
	@Override
	protected final int advance(final boolean usingTag, final boolean multiLine) throws IOException {
		// The type is recorded before scan() runs, so getCharType reflects the character at the
		// start of the last read.
		charType = getScanner().encodeChar(text.charAt(position));
		return getScanner().appendText(buffer, text, position, usingTag, multiLine);
	}
	
	public StreamWriter getScanner() {
		// Throws ClassCastException if the delegate is not a StreamWriter.
		return (StreamWriter) attributes;
	}
}
