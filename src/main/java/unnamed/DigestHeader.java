/*
 * Parses the directives of a digest challenge or Authentication-Info header: a comma-separated
 * list of name=value pairs, each value a token or a quoted string (kind 1 and 2 of NameValue).
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

class DigestHeader {
    private final String text;
    private final ArrayList pairs = new ArrayList();

    DigestHeader(byte[] line) {
        String s;
        try {
            s = new String(line, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.toString());
        }
        text = s;
    }

    void parseHeader() throws ChainedIOException {
        int i = 0;
        int n = text.length();
        while (i < n) {
            while (i < n && (text.charAt(i) == ',' || Character.isWhitespace(text.charAt(i)))) {
                i++;
            }
            if (i >= n) {
                break;
            }
            int eq = text.indexOf('=', i);
            if (eq < 0) {
                throw new ChainedIOException("Parse error: missing '=' in directive");
            }
            String name = text.substring(i, eq).trim();
            if (name.length() == 0) {
                throw new ChainedIOException("Parse error: empty directive name");
            }
            i = eq + 1;
            while (i < n && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            if (i < n && text.charAt(i) == '"') {
                StringBuilder value = new StringBuilder();
                i++;
                while (i < n && text.charAt(i) != '"') {
                    if (text.charAt(i) == '\\' && i + 1 < n) {
                        i++;
                    }
                    value.append(text.charAt(i++));
                }
                if (i >= n) {
                    throw new ChainedIOException("Parse error: unterminated quoted string");
                }
                i++;
                pairs.add(new NameValue(name, value.toString(), 2));
            } else {
                int end = text.indexOf(',', i);
                if (end < 0) {
                    end = n;
                }
                pairs.add(new NameValue(name, text.substring(i, end).trim(), 1));
                i = end;
            }
        }
    }

    Iterator getIterator() {
        return pairs.iterator();
    }
}
