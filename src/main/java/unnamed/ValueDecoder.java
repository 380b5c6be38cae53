/*
 * Turns the body of an unstructured header field into its text: folded lines are joined and the
 * RFC 2047 encoded words ("=?charset?B?...?=" or "=?charset?Q?...?=") are decoded. Whitespace
 * between two encoded words is dropped. A word that cannot be decoded is kept as it stands, or
 * raises IllegalArgumentException when the capability is enabled (strict).
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ValueDecoder {

    private static final Pattern WORD = Pattern.compile("=\\?([^?]+)\\?([bBqQ])\\?([^?]*)\\?=");

    private ValueDecoder() {
    }

    static String decode(String body, Capability monitor) {
        if (body == null) {
            return null;
        }
        String text = body.replaceAll("\r?\n", "");
        StringBuilder result = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int last = 0;
        boolean afterWord = false;
        while (m.find()) {
            String between = text.substring(last, m.start());
            if (!(afterWord && between.trim().length() == 0)) {
                result.append(between);
            }
            try {
                result.append(decodeWord(m.group(1), m.group(2), m.group(3)));
            } catch (UnsupportedEncodingException | RuntimeException e) {
                if (monitor.isEnabled()) {
                    throw new IllegalArgumentException("Cannot decode " + m.group(), e);
                }
                result.append(m.group());
            }
            afterWord = true;
            last = m.end();
        }
        result.append(text.substring(last));
        return result.toString();
    }

    private static String decodeWord(String charset, String encoding, String text)
            throws UnsupportedEncodingException {
        byte[] data;
        if (encoding.equalsIgnoreCase("B")) {
            data = Base64Codec.decode(text.getBytes("US-ASCII"));
        } else {
            // In the Q encoding '_' stands for a space.
            data = QuotedPrintable2.decode(text.replace('_', ' '));
        }
        int star = charset.indexOf('*');
        return new String(data, star < 0 ? charset : charset.substring(0, star));
    }
}
