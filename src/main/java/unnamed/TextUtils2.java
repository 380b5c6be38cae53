/*
 * Character helpers for mail headers: the charset that header text falls back to and the
 * whitespace test used while scanning header bytes.
 */
package unnamed;

import java.nio.charset.Charset;

public class TextUtils2 {
    public static final Charset DEFAULT_CHARSET = Charset.forName("US-ASCII");

    private TextUtils2() {
    }

    /**
     * Space, tab, CR and LF count as whitespace in a header.
     */
    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
    }
}
