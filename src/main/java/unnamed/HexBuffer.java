/*
 * Holds a hex string and decodes it to text, to numeric codes, or through a FormatValue transform.
 * The constructor strips the first and last characters, removes non-hex characters and pads to an
 * even length, and every other method reads this normalized buffer. visit stores the IntPair key;
 * describe needs both that key and a font to use the transform, and otherwise falls back to
 * toText. appendTo scans two digits at a time and checks each code against a FontProgram.
 */
package unnamed;

public class HexBuffer
        implements TextSource2 {

    @Override
    public void visit(IntPair key) {
        this.key = key;
    }

    @Override
    public int getLength() {
        return hexData.length();
    }

    /**
     * Deletes in place and steps i back after each removal, so the character shifted into slot i
     * is also checked; "4 1G" becomes "41", and "ABC" becomes "ABC0".
     */
    private static StringBuffer normalizeHex(StringBuffer hexBuffer) {
        int len = hexBuffer.length();
        for (int i = 0; i < len; i++) {
            char hexChar = hexBuffer.charAt(i);
            if (!isHexDigit(hexChar)) {
                hexBuffer.deleteCharAt(i);
                len--;
                i--;
            }
        }
        if (hexBuffer.length() % 2 != 0) {
            hexBuffer.append('0');
        }

        return hexBuffer;
    }

    private static boolean isHexDigit(char hexChar) {
        return ( ((hexChar >= '0') && (hexChar <= '9')) ||
                 ((hexChar >= 'A') && (hexChar <= 'F')) ||
                 ((hexChar >= 'a') && (hexChar <= 'f')));
    }

    @Override
    public int findPosition(int start, int count) {
        // A window outside the buffer and unparsable digits both yield 0, which appendTo treats as
        // no code.
        int result = 0;
        if (start >= 0 && hexData.length() >= start + count) {
            try {
                long digits = Long.parseLong(hexData.substring(start, start + count), 16);
                // Values wider than 32 bits are rejected; "FFFFFFFF" still passes and casts to -1.
                if (digits > 0xffffffffL)
                    throw new NumberFormatException();
                result = (int) (digits & 0xffffffffL);
            }
            catch (NumberFormatException e) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.logDebug(new StringBuffer("Number Format Exception: 0x")
                            .append(hexData.substring(start, start + count)).toString());
                }
            }
        }
        return result;
    }

    private StringBuffer decodeHex(StringBuffer hexBuffer) {
        int len;
        StringBuffer textBuffer = null;
        // A leading FEFF selects four-digit groups read from index 0, so the prefix group itself
        // becomes the first character; otherwise two-digit pairs are used, and normalization keeps
        // the length even so a pair never runs past the end.
        if (hexBuffer.length() >= 4 &&
                ((hexBuffer.charAt(0) == 'F') | (hexBuffer.charAt(0) == 'f')) &&
                ((hexBuffer.charAt(1) == 'E') | (hexBuffer.charAt(1) == 'e')) &&
                ((hexBuffer.charAt(2) == 'F') | (hexBuffer.charAt(2) == 'f')) &&
                ((hexBuffer.charAt(3) == 'F') | (hexBuffer.charAt(3) == 'f'))) //UNICODE PREFIX
        {
            len = hexBuffer.length();
            textBuffer = new StringBuffer(len / 4);
            for (int i = 0; i < len; i += 4) {
                // In four-digit mode a trailing partial group is read only up to the end of the
                // buffer.
                String hexDigits = hexBuffer.substring(i, Math.min(i + 4, len));
                textBuffer.append((char) Integer.parseInt(hexDigits, 16));
            }
        } else // NON-UNICODE
        {
            len = hexBuffer.length();
            textBuffer = new StringBuffer(len / 2);
            for (int i = 0; i < len; i += 2) {
                String hexDigits = hexBuffer.substring(i, i + 2);
                textBuffer.append((char) Integer.parseInt(hexDigits, 16));
            }
        }
        return textBuffer;
    }

    public HexBuffer(StringBuffer hexData) {
        // The caller's buffer loses its first and last characters and is normalized in place
        // before it is copied.
        hexData.deleteCharAt(0);
        hexData.deleteCharAt(hexData.length() - 1);
        this.hexData = new StringBuffer(hexData.length());
        this.hexData.append(normalizeHex(hexData).toString());
    }

    @Override
    public String describe(FormatValue font) {
        String result;
        if (font == null || key == null) {
            result = toText();
        } else {
            byte fontName[] = font.getKeyBytes();
            // Each hex digit character becomes one input byte, so the transform sees the digit
            // text rather than decoded values.
            byte inputData[] = new byte[hexData.length()];
            for (int i = 0, len = inputData.length; i < len; i++) {
                inputData[i] = (byte) hexData.charAt(i);
            }

            byte outputData[] = font.transform(key, fontName, inputData);

            // The output bytes are read with the platform default charset.
            result = new String(outputData);
        }
        return result;
    }

    @Override
    public StringBuffer appendTo(int mode, FontProgram fontManager) {
        StringBuffer buffer = null;
        // A rejected code widens the window by two digits, so for "0041" the pair "00" gives 0,
        // then "0041" gives 0x41, which is appended; a displayable code resets the window to two
        // digits.
        if (mode == 1) {
            int chars = 0;
            int len = getLength();
            buffer = new StringBuffer(len);
            for (int i = 0; i < len; i += 2) {
                int charcode = findPosition(i - chars, chars + 2);
                if ((charcode <= 0) || (!fontManager.canDisplay((char) charcode))) {
                    chars += 2;
                } else {
                    buffer.append((char) charcode);
                    chars = 0;
                }
            }
        } else if (mode == 2) {

            int len = getLength();
            buffer = new StringBuffer(len);
            for (int i = 0; i < len; i += 2) {
                int code = findPosition(i, 2);
                // A two-digit code not mapped at width 1 is re-read as four digits, and i skips
                // the extra pair; codes that cannot be displayed are dropped.
                if (!fontManager.isMapped((char) code, (byte) 1)) {
                    code = findPosition(i, 4);
                    i += 2;
                }
                if (fontManager.canDisplay((char) code)) {
                    buffer.append((char) code);
                }
            }
        }
        // Any mode other than 1 or 2 returns null.
        return buffer;
    }

    @Override
    public String toString() {
        return toText();
    }

    @Override
    public String toText() {
        return decodeHex(hexData).toString();
    }

    private StringBuffer hexData;
    IntPair key;
}
