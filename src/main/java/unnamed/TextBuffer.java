package unnamed;

/**
 * TextBuffer is a buffer of characters used for translation between text character encodings.
 */
public class TextBuffer implements TextSource2 {

    /**
     * Array of hexadecimal characters.
     */
    private static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private StringBuffer buffer;

    /**
     * Create a new Buffer class for translating characters.
     *
     * @param aString   the string to wrap
     */
    public TextBuffer(String aString) {
        buffer = new StringBuffer(aString);
    }

    /**
     * Create a new instance from a string buffer, dropping its first and last character.
     *
     * @param aStringBuffer    the delimited text; it is modified in place
     */
    public TextBuffer(StringBuffer aStringBuffer) {
        // Both delimiters are removed from the caller's buffer itself, so it must hold at least
        // two characters.
        aStringBuffer.deleteCharAt(0);                // remove leading delimiter
        aStringBuffer.deleteCharAt(aStringBuffer.length()-1);  // remove trailing delimiter

        buffer = new StringBuffer(aStringBuffer.length());
        buffer.append(aStringBuffer.toString());
    }

    /**
     * Decode the value in the buffer at position
     *
     * @param position the character offset into the buffer. Note: <b>zero based !</b>
     * @param byteCount the number of characters to combine, at most 8
     *
     * @return the low bytes of the characters at the position combined
     *       big-endian into an int, or 0 when the range is invalid.
     */
    @Override
    public int findPosition(int position, int byteCount) {
        int value = 0;
        // Eight bytes overflow an int, so counts above 4 keep only the last four bytes.
        if ((position >= 0) &&
            (byteCount <= 8) &&
            (buffer.length() >= (position + byteCount))) {
            for (int i = 0; i < byteCount; i++) {
                value = (value << 8) | (buffer.charAt(position + i) & 0xff);
            }
        }
        return value;
    }

//region describe

    /**
     * Converts buffer to String.
     *
     * Decrypt stream in buffer if needed, when visit has been invoked before,
     * otherwise is copied without any conversion.
     *
     * @param handler contain key field to use for decryption algorithm and section to aply on it
     *
     * @return the string projection of the stream buffered here
     */
    @Override
    public String describe(FormatValue handler) {
        String parsedText;

        // Decryption happens only when both a handler and a cipher from visit are present;
        // otherwise the text is returned as stored.
        if ((handler != null) && (cipher != null)) {
            byte[] key = handler.getKey();

            // Each character is narrowed to its low byte before transformation, so characters
            // above 0xFF lose their high bits.
            byte guess[] = new byte[buffer.length()];
            for (int i = 0, guessLength = guess.length; i < guessLength; i++) {
                guess[i] = (byte) buffer.charAt(i);
            }

            byte[] postDecode = handler.transform(cipher, key, guess);
            // The decoded bytes are turned into text with the platform default charset.
            parsedText = new String(postDecode);
        } else {
            parsedText = buffer.toString();
        }

        return parsedText;
    }

//endregion describe

//region appendTo

    /**
     * Write the buffer content to a Text buffer.  <BR>
     * Characters are read as 8 bit or as 8/16 bit values depending on the
     * width qualifier.
     *
     * @param widthQualifier    a flag indicating the "hard" size of the characters, 1 for 8 bit, 2 for 16 bit
     * @param vizNode           this carry the "decoder" to character presentation
     *
     * @return a buffer with the text, or null for an unknown width qualifier.
     */
    @Override
    public StringBuffer appendTo(int widthQualifier, FontProgram vizNode) {
        StringBuffer stringBuffer = null;

        if (widthQualifier == 1) {
            // buffer format to text 8 bit
            int textBufferLength = getLength();
            stringBuffer = new StringBuffer(textBufferLength);
            int bytesToSkip = 0;

            for (int i = 0; i < textBufferLength; i++) {
                // After a failed read the window grows backwards to span the skipped bytes and the
                // current one.
                int charInt = findPosition(i - bytesToSkip, bytesToSkip + 1);
                // findPosition never returns a negative value with a count below 4, so this branch
                // does not trigger for short windows.
                if (charInt < 0) {  // problem with conversion, tries next byte
                    ++bytesToSkip;
                } else {
                    bytesToSkip = 0;
                    char c = (char) charInt;

                    stringBuffer.append(c);
                }
            }
        } else if (widthQualifier == 2) {
            int textBufferLength = getLength();
            stringBuffer = new StringBuffer(textBufferLength);
            int ii = 0;
            while (ii < textBufferLength) {

                // A code that is not mapped as a single byte is re-read as two bytes, consuming an
                // extra position.
                int charInt = findPosition(ii, 1);  // first try with 1 byte; if it is not mapped, read a double byte
                if (!vizNode.isMapped((char) charInt, (byte) 1)) {
                    // When two bytes are read at the last position, the range is invalid and the
                    // result is 0.
                    charInt = findPosition(ii, 2);
                    ii++;
                }

                ii++;

                // Characters the font cannot display are silently dropped from the output.
                if (vizNode.canDisplay((char) charInt)) {
                    char c = (char) charInt;
                    stringBuffer.append(c);
                }
            }
        } else {
            stringBuffer = null;
        }

        return stringBuffer;

    }

//endregion appendTo

    /**
     * Replace the current encryption engine if any with that given
     * @param aCrypt - the cipher used by describe
     */
    @Override
    public void visit(IntPair aCrypt) {
        cipher = aCrypt;
    }

    IntPair cipher;

    /**
     * Return the number of characters in the buffer.
     *
     * @return the current length of the buffer.
     */
    @Override
    public int getLength() {
        return buffer.length();
    }

    /**
     * Return the content of the TextBuffer as a String.
     */
    @Override
    public String toString() {
        return buffer.toString();
    }

    @Override
    public String toText() {
        return buffer.toString();
    }
}
