/*
 * Collects the cards that VCardParser reads: each property becomes a ShapeSource with its TYPE
 * parameters, its value decoded from quoted-printable or base64 and from its charset, unescaped,
 * and split at its ';' separators.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

class VCardBuilder {
    /** The cards read so far, in file order. */
    final ArrayList<VCardSection> sections = new ArrayList<VCardSection>();
    /** The charset of quoted-printable values that name none. */
    private final String sourceCharset;
    /** The charset of the other values that name none. */
    private final String targetCharset;
    /** Whether a line that is no property is an error rather than a continuation. */
    final boolean strictLineBreaks;
    /** The charset the parser's text was read with; set by VCardParser. */
    String inputCharset = "iso-8859-1";
    private VCardSection current;

    VCardBuilder(String sourceCharset, String targetCharset, boolean strictLineBreaks) {
        this.sourceCharset = sourceCharset;
        this.targetCharset = targetCharset;
        this.strictLineBreaks = strictLineBreaks;
    }

    boolean isInCard() {
        return current != null;
    }

    void startCard() {
        current = new VCardSection();
    }

    void endCard() {
        sections.add(current);
        current = null;
    }

    /**
     * Adds one property to the open card.
     *
     * @param name the property name in upper case
     * @param params the parameters as written, "TYPE=HOME,WORK" or bare "HOME"
     * @param raw the value as written
     */
    void property(String name, List<String> params, String raw) {
        ShapeSource item = new ShapeSource();
        item.propertyName = name;
        String encoding = null;
        String charset = null;
        for (String param : params) {
            int eq = param.indexOf('=');
            String key = eq < 0 ? null : param.substring(0, eq).trim().toUpperCase();
            String val = (eq < 0 ? param : param.substring(eq + 1)).trim();
            if (key == null) {
                String bare = val.toUpperCase();
                // vCard 2.1 may write the encoding without its name
                if (bare.equals("QUOTED-PRINTABLE") || bare.equals("BASE64") || bare.equals("B")
                        || bare.equals("8BIT") || bare.equals("7BIT")) {
                    encoding = bare;
                } else if (bare.length() > 0) {
                    item.parameters.add(bare);
                }
            } else if (key.equals("ENCODING")) {
                encoding = val.toUpperCase();
            } else if (key.equals("CHARSET")) {
                charset = unquote(val);
            } else if (key.equals("TYPE")) {
                for (String type : VCardParser.splitUnquoted(val, ',')) {
                    type = unquote(type.trim()).toUpperCase();
                    if (type.length() > 0) {
                        item.parameters.add(type);
                    }
                }
            }
        }

        if ("BASE64".equals(encoding) || "B".equals(encoding)) {
            item.value = raw;
            try {
                item.data = android.util.Base64.decode(raw.replaceAll("\\s", ""), android.util.Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                Logger2.logException(e);
            }
            item.values.add(raw);
        } else {
            String text;
            if ("QUOTED-PRINTABLE".equals(encoding)) {
                text = decode(quotedPrintable(raw), charset != null ? charset : sourceCharset);
            } else {
                text = decode(bytes(raw), charset != null ? charset : targetCharset);
            }
            item.value = unescape(text);
            for (String part : splitEscaped(text)) {
                item.values.add(unescape(part));
            }
        }
        current.items.add(item);
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    private byte[] bytes(String raw) {
        try {
            return raw.getBytes(inputCharset);
        } catch (UnsupportedEncodingException e) {
            return raw.getBytes();
        }
    }

    private byte[] quotedPrintable(String raw) {
        try {
            return QuotedPrintableCodec.decode(raw);
        } catch (RuntimeException e) {
            // a '=' that starts no escape is kept as written
            return bytes(raw);
        }
    }

    private static String decode(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }

    /** Splits at each ';' that no backslash escapes, keeping empty fields. */
    private static List<String> splitEscaped(String s) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == ';') {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /** Undoes the escapes \n, \N, \, \; \: and \\ of vCard 3.0. */
    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                sb.append(next == 'n' || next == 'N' ? '\n' : next);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
