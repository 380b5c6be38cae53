/*
 * Turns the character references of HTML text back into characters: numeric ones (&#233; and
 * &#xE9;) and the named ones of HTML 4's Latin-1, symbol and special sets that mail and web
 * pages use most. A reference it does not know stays as it stands.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HtmlEntityDecoder {

    /**
     * Names of the characters 160 to 255, in order.
     */
    private static final String[] LATIN1 = {
        "nbsp", "iexcl", "cent", "pound", "curren", "yen", "brvbar", "sect", "uml", "copy", "ordf",
        "laquo", "not", "shy", "reg", "macr", "deg", "plusmn", "sup2", "sup3", "acute", "micro",
        "para", "middot", "cedil", "sup1", "ordm", "raquo", "frac14", "frac12", "frac34", "iquest",
        "Agrave", "Aacute", "Acirc", "Atilde", "Auml", "Aring", "AElig", "Ccedil", "Egrave",
        "Eacute", "Ecirc", "Euml", "Igrave", "Iacute", "Icirc", "Iuml", "ETH", "Ntilde", "Ograve",
        "Oacute", "Ocirc", "Otilde", "Ouml", "times", "Oslash", "Ugrave", "Uacute", "Ucirc", "Uuml",
        "Yacute", "THORN", "szlig", "agrave", "aacute", "acirc", "atilde", "auml", "aring", "aelig",
        "ccedil", "egrave", "eacute", "ecirc", "euml", "igrave", "iacute", "icirc", "iuml", "eth",
        "ntilde", "ograve", "oacute", "ocirc", "otilde", "ouml", "divide", "oslash", "ugrave",
        "uacute", "ucirc", "uuml", "yacute", "thorn", "yuml" };

    private static final Object[] OTHERS = {
        "quot", '"', "amp", '&', "lt", '<', "gt", '>', "apos", '\'', "OElig", '\u0152',
        "oelig", '\u0153', "Scaron", '\u0160', "scaron", '\u0161', "Yuml", '\u0178', "fnof", '\u0192',
        "circ", '\u02C6', "tilde", '\u02DC', "ensp", '\u2002', "emsp", '\u2003', "thinsp", '\u2009',
        "zwnj", '\u200C', "zwj", '\u200D', "lrm", '\u200E', "rlm", '\u200F', "ndash", '\u2013',
        "mdash", '\u2014', "lsquo", '\u2018', "rsquo", '\u2019', "sbquo", '\u201A', "ldquo", '\u201C',
        "rdquo", '\u201D', "bdquo", '\u201E', "dagger", '\u2020', "Dagger", '\u2021', "bull", '\u2022',
        "hellip", '\u2026', "permil", '\u2030', "prime", '\u2032', "Prime", '\u2033', "lsaquo", '\u2039',
        "rsaquo", '\u203A', "euro", '\u20AC', "trade", '\u2122', "larr", '\u2190', "uarr", '\u2191',
        "rarr", '\u2192', "darr", '\u2193', "minus", '\u2212', "le", '\u2264', "ge", '\u2265',
        "ne", '\u2260', "infin", '\u221E' };

    private static final Map<String, Character> NAMES = new HashMap<String, Character>();

    static {
        for (int i = 0; i < LATIN1.length; i++) {
            NAMES.put(LATIN1[i], Character.valueOf((char) (160 + i)));
        }
        for (int i = 0; i < OTHERS.length; i += 2) {
            NAMES.put((String) OTHERS[i], (Character) OTHERS[i + 1]);
        }
    }

    private HtmlEntityDecoder() {
    }

    /**
     * The text with each reference it knows replaced; the closing ';' may be missing.
     */
    public static String decode(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int length = text.length();
        int i = 0;
        while (i < length) {
            char ch = text.charAt(i);
            if (ch != '&') {
                out.append(ch);
                i++;
                continue;
            }
            int end = i + 1;
            boolean numeric = end < length && text.charAt(end) == '#';
            if (numeric) {
                end++;
            }
            boolean hex = numeric && end < length && (text.charAt(end) == 'x' || text.charAt(end) == 'X');
            if (hex) {
                end++;
            }
            int from = end;
            while (end < length && end - from < 10 && (numeric
                    ? Character.digit(text.charAt(end), hex ? 16 : 10) >= 0
                    : Character.isLetterOrDigit(text.charAt(end)))) {
                end++;
            }
            String name = text.substring(from, end);
            int code = -1;
            if (name.length() != 0) {
                if (numeric) {
                    code = Integer.parseInt(name, hex ? 16 : 10);
                    if (code > Character.MAX_CODE_POINT) {
                        code = -1;
                    }
                } else {
                    Character named = NAMES.get(name);
                    code = named == null ? -1 : named.charValue();
                }
            }
            if (code < 0) {
                out.append(ch);
                i++;
                continue;
            }
            out.appendCodePoint(code);
            i = end < length && text.charAt(end) == ';' ? end + 1 : end;
        }
        return out.toString();
    }
}
