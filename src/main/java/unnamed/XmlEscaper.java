package unnamed;

/**
 * A class for encoding XML text.
 */
public class XmlEscaper {
    /**
     * Replaces markup characters with entities; quotes are escaped only when factor is true.
     * Returns null for null input.
     */
    private static final String escape(String text, boolean factor) {
        String result = null;
        if (text != null) {
            StringBuffer buf = new StringBuffer();
            int length = text.length();
            char[] chars = new char[length];
            text.getChars(0, length, chars, 0);
            int offset = 0;
            String code = null;
            char c;

            for (int i = 0; i < length; i++) {
                c = chars[i];
                switch (c) {
                case '&':
                    code = "&amp;";
                    break;

                case '<':
                    code = "&lt;";
                    break;

                case '>':
                    code = "&gt;";
                    break;

                case '"':
                    if (factor) {
                        code = "&quot;";
                    }
                    break;

                case '\'':
                    if (factor) {
                        code = "&apos;";
                    }
                    break;
                }
                if (code != null) {
                    // Copies the unescaped run since the last replacement before the entity, so no
                    // separate buffer is built per character.
                    buf.append(chars, offset, i - offset);
                    buf.append(code);
                    offset = i + 1;
                    code = null;
                }
            }
            // When nothing was replaced the original string is returned unchanged; for example
            // "a<b" becomes "a&lt;b".
            result = offset == 0 ? text : buf.append(chars, offset, length - offset).toString();
        }

        return result;
    }

    /**
     * Encodes the specified <code>String</code> data as an XML attribute, converting reserved characters appropriately. Other characters are passed to the output unchanged.
     * @param data the data to be encoded.
     * @return the encoded <code>String</code> version of the specified data, or <code>null</code> if the data is <code>null</code>.
     */
    public final static String escapeAttribute(String data) {
        return escape(data, true);
    }
}
