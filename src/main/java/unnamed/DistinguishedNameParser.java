/*
 * Parses a distinguished-name string into a list of Rdn objects with a character-by-character
 * state machine, and toString joins them back into a comma-separated string. The constructor walks
 * the input once, building each attribute type and then each value in the shared nstr buffer. The
 * buffer length n is reset after every type and value. A '+' separator adds the next attribute to
 * the same Rdn, while ',' or ';' closes it. Escapes and hex pairs are decoded into nstr, and the
 * raw substring of the input is kept alongside; both go to Rdn.addAttribute. Malformed input
 * throws IllegalArgumentException carrying the whole string.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Parser for distinguished names (DNs). Construct it with a string and
 * call toString() to return that DN as a normalized string.
 */
public class DistinguishedNameParser {
    /**
     * Holds the parsed Rdn objects in input order; it stays empty for the no-argument constructor
     * and for an empty string.
     */
    private ArrayList rdns = new ArrayList();

    /**
     * Create an empty DN
     */
    public DistinguishedNameParser() {
    }

    /**
     * Parsing "cn=A B  , o=X" yields two Rdns: cn with value "A B", its two trailing spaces
     * trimmed through h, and o with value "X", the space after the comma skipped in INIT.
     */
    public DistinguishedNameParser(String str) {

        int len = str.length();

        if (len == 0) {
            return;
        }

        // INIT expects a new attribute type, ATTR_START reads a keyword type and OID_HEAD reads
        // one dotted-decimal arc. VALUE_START chooses the value form, and the last three states
        // read quoted, '#' hex and plain values.
        final int INIT = 1;
        final int ATTR_START = 2;
        final int OID_HEAD = 3;
        final int VALUE_START = 4;
        final int QUOTED_RDN = 5;
        final int BINHEX_RDN = 6;
        final int UNQUOTED_RDN = 7;

        int i = 0;
        int start = 0;
        // Any non-space character or escape resets h to 0, so at a separator or at the end it
        // counts only the spaces just before; for "A B  " it is 2.
        int h = 0;          // trailing spaces of an unquoted value
        int hexDigits = 0;  // hex digits of a '#' value
        String attr = "";

        int n = 0;
        int state = INIT;
        int end = str.length() - 1;
        char nextch;
        // Decoding never writes more characters than it consumes, since a three-character hex
        // escape yields at most two, so a buffer of the input length cannot overflow.
        char[] nstr = new char[str.length()];
        Rdn rdn = new Rdn();

        // Each case leaves i on the last character it consumed and the i++ at the bottom moves
        // past it. A case that wants the current character read again by the next state first
        // steps i back by one.
        while (i <= end) {
            nextch = str.charAt(i);

            switch (state) {

            case INIT:
                // Leading spaces before a type are skipped, stopping at the last character.
                while (nextch == ' ' && i < end) {
                    nextch = str.charAt(++i);
                }
                // A keyword type must start with an ASCII letter; a digit starts a numeric OID,
                // which OID_HEAD re-reads after i is stepped back.
                if (isLetter(nextch)) {
                    // The "oid." or "OID." prefix is dropped and must be followed by a digit; i is
                    // decremented so the loop's i++ lands on that digit.
                    if (str.startsWith("oid.", i) ||
                        str.startsWith("OID.", i)) {

                        i += 4;
                        if (i > end) {
                            throw new IllegalArgumentException(str);
                        }

                        nextch = str.charAt(i);

                        if (!isDigit(nextch)) {
                            throw new IllegalArgumentException(str);
                        }
                        i--;
                        state = OID_HEAD;
                    } else {
                        nstr[n++] = nextch;
                        state = ATTR_START;
                    }
                } else if (isDigit(nextch)) {
                    state = OID_HEAD;
                    i--;
                } else if (Character.isSpaceChar(nextch)) {
                    // Reached with a space left as the last character, or with another Unicode
                    // space character. Ending the input here leaves the state at INIT, so the
                    // final check throws.
                    break;              // stay in INIT
                } else {
                    throw new IllegalArgumentException(str);
                }
                break;

            case ATTR_START:
                // Letters, digits and '-' extend a keyword type; any other character ends it and,
                // after optional spaces, must be '='.
                if (isLetter(nextch) || isDigit(nextch) || nextch == '-') {
                    nstr[n++] = nextch;
                } else {
                    while (nextch == ' ' && i < end) {
                        nextch = str.charAt(++i);
                    }
                    if (nextch != '=') {
                        throw new IllegalArgumentException(str);
                    }
                    // attr keeps the type and n is reset so the value is written from nstr[0].
                    attr = new String(nstr, 0, n);
                    n = 0;
                    state = VALUE_START;
                    break;
                }
                break;

            case OID_HEAD:
                if (!isDigit(nextch)) {
                    throw new IllegalArgumentException(str);
                }
                // OID arcs may not have a leading zero: "0.1" is accepted but "01.2" and "0"
                // followed by a digit are rejected. A lone "0" arc followed by '.' is
                // accepted.
                boolean zeroHead = nextch == '0';
                nstr[n++] = nextch;
                nextch = str.charAt(++i);

                // Deny leading '0' digit in OIDs
                if (isDigit(nextch) && zeroHead) {
                            throw new IllegalArgumentException(str);
                           }
                // The digit loop stops at the last character; if the input ends inside an arc, the
                // character is neither '.' nor '=' and the input is rejected.
                while (isDigit(nextch) && i < end) {
                    nstr[n++] = nextch;
                    nextch = str.charAt(++i);
                }
                if (nextch == '.') {
                    nstr[n++] = nextch;
                    state = OID_HEAD;
                } else {
                    while (nextch == ' ' && i < end) {
                        nextch = str.charAt(++i);
                    }
                    if (nextch != '=') {
                        throw new IllegalArgumentException(str);
                    }
                    attr = new String(nstr, 0, n);
                    n = 0;
                    state = VALUE_START;
                    break;
                }
                break;

            case VALUE_START:
                // Skip white space to get the rdn value
                start = i;
                while (nextch == ' ') {
                    // A value of only spaces is rejected. By contrast "cn=", with nothing after
                    // '=', ends the loop in VALUE_START and yields an empty value.
                    if (start >= end) {
                        throw new IllegalArgumentException(str);
                    }
                    nextch = str.charAt(++start);
                }
                // start now points at the first non-space character. For quoted and hex values i =
                // start, so the i++ skips the '"'. For unquoted values i = start - 1, so the first
                // character is read again by UNQUOTED_RDN.
                if (nextch == '"') {
                    state = QUOTED_RDN;
                    i = start;
                } else if (nextch == '#') {
                    // The '#' is kept at the front of the decoded value and hexDigits counts only
                    // the digits after it.
                    hexDigits = 0;
                    nstr[n++] = nextch;
                    state = BINHEX_RDN;
                    i = start;
                } else {
                    state = UNQUOTED_RDN;
                    i = start - 1;
                }
                break;

            case QUOTED_RDN:
                if (nextch == '"') {
                    // The raw value spans both quotes, so for "a,b" in quotes it keeps the quotes
                    // while nstr holds a,b.
                    String value = str.substring(start, i+1);

                    if (i < end) {
                        nextch = str.charAt(++i);
                    }
                    while (nextch == ' ' && i < end) {
                        nextch = str.charAt(++i);
                    }
                    // After the closing quote and any spaces, only a separator or the end of input
                    // may follow.
                    if (nextch != ',' && nextch != ';' &&
                        nextch != '+' && i != end) {
                        throw new IllegalArgumentException(str);
                    }
                    rdn.addAttribute(attr, new String(nstr, 0, n), value);

                    // A '+' keeps the same Rdn so the next attribute joins a multi-valued RDN.
                    if (nextch != '+') {
                        rdns.add(rdn);
                        rdn = new Rdn();
                    }
                    // A quoted value that ends the input, alone or with trailing spaces, completes
                    // the DN.
                    if (i == end && (nextch == ' ' || start + value.length() > end)) {
                        return;
                    }
                    // The separator is consumed by the loop's i++. A trailing separator leaves the
                    // state at INIT, so the final check throws.
                    h = 0;
                    n = 0;
                    state = INIT;
                    break;
                } else if (nextch == '\\') {
                    if (i >= end) {
                        throw new IllegalArgumentException(str);
                    }
                    nextch = str.charAt(++i);
                    // A backslash and two hex digits decode to one character, and a special result
                    // keeps a backslash before it. So "\2C" becomes "\," while "\41" becomes "A".
                    if (isHexDigit(nextch)) {
                        if (i >= end) {
                            throw new IllegalArgumentException(str);
                        }
                        char ah = nextch;
                        nextch = str.charAt(++i);
                        if (isHexDigit(nextch)) {
                            char ch = hexPairToChar(ah, nextch);

                            if (isSpecial(ch)) {
                                nstr[n++] = '\\';
                            }
                            nstr[n++] = ch;
                            h = 0;
                            break;
                        } else {
                            throw new IllegalArgumentException(str);
                        }
                    } else if (isSpecial(nextch) ||
                               nextch == '#' || nextch == '=' || nextch == ' ') {
                        nstr[n++] = nextch;
                        h = 0;
                        break;
                    } else {
                        throw new IllegalArgumentException(str);
                    }
                }
                // Everything else, including unescaped separators, is copied as-is inside quotes.
                nstr[n++] = nextch;
                break;

            case BINHEX_RDN:
                if (isHexDigit(nextch) && i <= end) {
                    nstr[n++] = nextch;
                    hexDigits++;
                } else {
                    // A hex value needs a nonzero, even number of digits, so "#0A1" with three
                    // digits is rejected.
                    if (hexDigits%2 != 0 || hexDigits == 0) {
                        throw new IllegalArgumentException(str);
                    }
                    // The raw value runs from '#' up to, but not including, the first non-hex
                    // character.
                    String value = str.substring(start, i);

                    while (nextch == ' ' && i < end) {
                        nextch = str.charAt(++i);
                    }
                    if (nextch != ',' && nextch != ';' &&
                        nextch != '+' && i != end) {
                        throw new IllegalArgumentException(str);
                    }
                    rdn.addAttribute(attr, new String(nstr, 0, n), value);

                    if (nextch != '+') {
                        rdns.add(rdn);
                        rdn = new Rdn();
                    }
                    n = 0;
                    state = INIT;
                }
                break;

            case UNQUOTED_RDN:
                // Escapes follow the same rules as in quoted values. Because a decoded or escaped
                // character resets h, an escaped trailing space is kept rather than trimmed.
                if (nextch == '\\') {
                    if (i >= end) {
                        throw new IllegalArgumentException(str);
                    }
                    nextch = str.charAt(++i);
                    if (isHexDigit(nextch)) {
                        if (i >= end) {
                            throw new IllegalArgumentException(str);
                        }
                        char ah = nextch;
                        nextch = str.charAt(++i);
                        if (isHexDigit(nextch)) {
                            char ch = hexPairToChar(ah, nextch);

                            if (isSpecial(ch)) {
                                nstr[n++] = '\\';
                            }
                            nstr[n++] = ch;
                            h = 0;
                            break;
                        } else {
                            throw new IllegalArgumentException(str);
                        }
                    } else if (isSpecial(nextch) ||
                               nextch == '#' || nextch == '=' || nextch == ' ') {
                        nstr[n++] = nextch;
                        h = 0;
                        break;
                    } else {
                        throw new IllegalArgumentException(str);
                    }
                } else if (nextch == ' ') {
                    // Unescaped spaces are copied but counted in h so they can be dropped if
                    // nothing but a separator or the end follows.
                    h++;
                    nstr[n++] = nextch;
                    break;
                } else if (nextch == ',' || nextch == ';' || nextch == '+') {
                    // Both the raw and decoded values drop the h trailing spaces, so "A B  ,"
                    // gives "A B".
                    String value = str.substring(start, i-h);

                    rdn.addAttribute(attr, new String(nstr, 0, n-h), value);
                    if (nextch != '+') {
                        rdns.add(rdn);
                        rdn = new Rdn();
                    }
                    h = 0;
                    state = INIT;
                    n = 0;
                    break;
                } else if (isSpecial(nextch)) {
                    // An unescaped '"', '<' or '>' inside an unquoted value is an error.
                    throw new IllegalArgumentException(str);
                } else {
                    h = 0;
                    nstr[n++] = nextch;
                }
                break;
            }
            i++;
        }

        // Input may end inside an unquoted value or a hex value with a valid digit count, and that
        // value is stored as the last attribute. Input ending right after '=' stores an empty
        // value. Any other final state, such as a type without '=' or an unclosed quote, throws.
        if (state != UNQUOTED_RDN && (state != BINHEX_RDN || hexDigits%2 != 0
                   || hexDigits == 0)) {
            if (state != VALUE_START) {
                throw new IllegalArgumentException(str);
            }
            rdn.addAttribute(attr, "", "");
            rdns.add(rdn);
        } else {
            // Here i is one past the end, so the value runs to the end of input minus its trailing
            // spaces.
            String value = str.substring(start, i-h);

            rdn.addAttribute(attr, new String(nstr, 0, n-h), value);
            rdns.add(rdn);
        }
    }

    private boolean isLetter(char c) {
        // Accepts only ASCII A-Z and a-z.
        return ((c < '[' && c > '@') || (c < '{' && c > '`'));
    }

    private boolean isSpecial(char c) {
        // These characters must be escaped in a value; '#', '=' and space may be escaped but are
        // not special.
        return (c == ',' || c == '+' || c == '"' || c == ';' ||
                c == '<' || c == '>' || c == '\\');
    }

    /**
     * Accepts either letter case. The high digit is shifted left four bits and the low digit
     * added, so 'f' and 'F' give 15 * 16 + 15 = 255.
     */
    private static char hexPairToChar(char ah, char al) {
        int n = 0;

        if (ah < ':' && ah > '/') {
            n += (ah - '0') << 4;
        } else if (ah < 'G' && ah > '@') {
            n += (ah - 'A' + 10) << 4;
        } else if (ah < 'g' && ah > '`') {
            n += (ah - 'a' + 10) << 4;
        } else {
            throw new IllegalArgumentException("Not hex digit");
        }
        if (al < ':' && al > '/') {
            n += (al - '0');
        } else if (al < 'G' && al > '@') {
            n += (al - 'A' + 10);
        } else if (al < 'g' && al > '`') {
            n += (al - 'a' + 10);
        } else {
            throw new IllegalArgumentException("Not hex digit");
        }
        return (char) n;
    }

    private boolean isDigit(char c) {
        // Accepts only ASCII 0-9, unlike Character.isDigit.
        return (c < ':' && c > '/');
    }

    private static boolean isHexDigit(char c) {
        return (c < ':' && c > '/') || (c < 'G' && c > '@') ||
            (c < 'g' && c > '`');
    }

    @Override
    public String toString() {
        String result = null;
        int n = rdns.size();

        if (n < 1) {
            return null;
        }
        result = DistinguishedNameUtil.escapeRdnValue(rdns.get(0).toString());
        for (int i = 1; i < n; i++) {
            result += "," + DistinguishedNameUtil.escapeRdnValue(rdns.get(i).toString());
        }
        return result;
    }
}
