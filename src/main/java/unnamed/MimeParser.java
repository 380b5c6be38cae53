/*
 * Parses MIME header bytes: parseNameValue splits a field at its colon, and parseValueWithParams
 * reads the value and its semicolon-separated name=value parameters. All methods share one
 * ScanPosition cursor over a ByteSequence and leave it just past what they consumed, so calls
 * chain: a read stops at a terminator byte, the caller steps over it, and the next read starts
 * there. Whitespace runs collapse to one space between atoms and parenthesised comments are
 * dropped.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class MimeParser {
    /**
     * The sets hold ASCII codes: a colon ends a field name, an equals sign or semicolon ends a
     * parameter name, and a semicolon ends a value.
     */
    static final BitSet NAME_TERMINATORS = bitSetOf(58);
    static final BitSet PARAM_TERMINATORS = bitSetOf(61, 59);
    static final BitSet SEMICOLON_TERMINATORS = bitSetOf(59);
    public static final MimeParser INSTANCE = new MimeParser();

    public static BitSet bitSetOf(int... chars) {
        BitSet result = new BitSet(chars.length);

        for (int i = 0; i < chars.length; ++i) {
            result.set(chars[i]);
        }

        return result;
    }

    public void readQuotedString(ByteSequence bytes, ScanPosition range, StringBuilder sb) {
        if (!range.atEnd()) {
            int index = range.getPos();
            int pos = range.getPos();
            int max = range.getUpperBound();
            // Acts only when the cursor sits on a double quote; otherwise the range is left
            // unchanged and nothing is appended.
            if ((char) (bytes.byteAt(index) & 255) == 34) {
                // The output never exceeds the bytes scanned, since each written byte, or escaped
                // pair, uses at least as many input bytes.
                byte[] cstr = new byte[max - pos];
                int ptr = index + 1;
                int count = 0;
                boolean escaped = false;

                // For the input "a\"b\c" the result is a"b\c: a is kept, the escaped quote yields
                // a quote alone, the escaped c yields a backslash and c, and the closing quote
                // stops the loop.
                for (int i = pos + 1; i < max; ++i) {
                    byte b = bytes.byteAt(ptr);
                    char ascii = (char) (b & 255);
                    if (escaped) {
                        // a backslash is kept unless it escapes a quote or another backslash
                        if (ascii != 34 && ascii != 92) {
                            cstr[count] = 92;
                            ++count;
                        }

                        cstr[count] = b;
                        ++count;
                        escaped = false;
                    } else {
                        if (ascii == 34) {
                            ++ptr;
                            break;
                        }

                        if (ascii == 92) {
                            escaped = true;
                        } else if (ascii != 13 && ascii != 10) {
                            cstr[count] = b;
                            ++count;
                        }
                    }

                    ++ptr;
                }

                try {
                    sb.append(new String(cstr, 0, count, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(new String(cstr, 0, count));
                }

                range.updatePos(ptr);
            }
        }

    }

    /**
     * Copies bytes up to a terminator, whitespace or an opening parenthesis; a double quote is
     * copied like any other byte. If the first byte already stops it, an empty string is appended
     * and the cursor does not move.
     */
    public void readAtom(ByteSequence bytes, ScanPosition range, BitSet terminators, StringBuilder sb) {
        int index = range.getPos();
        int pos = range.getPos();
        int max = range.getUpperBound();
        byte[] cstr = new byte[max - pos];
        int count = 0;

        while (pos < max) {
            byte b = bytes.byteAt(pos);
            char ch = (char) (b & 255);
            if (terminators != null && terminators.get(ch) || TextUtils2.isWhitespace(ch) || ch == 40) {
                break;
            }

            cstr[count] = b;
            ++pos;
            ++index;
            ++count;
        }

        try {
            sb.append(new String(cstr, 0, count, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            sb.append(new String(cstr, 0, count));
        }

        range.updatePos(index);
    }

    public ParameterizedValue parseValueWithParams(HeaderField hl) {
        ByteSequence buf = hl.getBuffer();
        // The value starts one byte after the field's separator index, which parseNameValue sets
        // to the colon's position; a field without a raw buffer is reparsed from its body string
        // from position 0.
        int pos = hl.getSeparatorIndex() + 1;
        if (buf == null) {
            String val = hl.getBody();
            if (val == null) {
                // A null body gives an empty value with a null parameter list, whereas
                // parseValueAndParams gives an empty list when no semicolon follows.
                return new ParameterizedValue("", (List) null);
            }

            buf = ByteStrings.toByteString(val);
            pos = 0;
        }

        ScanPosition range = new ScanPosition(pos, buf.length());
        return this.parseValueAndParams(buf, range);
    }

    public ParameterizedValue parseValueAndParams(ByteSequence bytes, ScanPosition range) {
        String value = this.readToken(bytes, range, SEMICOLON_TERMINATORS);
        ParameterizedValue result;
        if (range.atEnd()) {
            result = new ParameterizedValue(value, (List) (new ArrayList()));
        } else {
            // Steps over the semicolon that stopped readToken; for text/plain; charset=us-ascii
            // the value is text/plain and one parameter follows.
            range.updatePos(range.getPos() + 1);
            List parameters = this.parseParamList(bytes, range);
            result = new ParameterizedValue(value, parameters);
        }

        return result;
    }

    public List parseParamList(ByteSequence buf, ScanPosition range) {
        ArrayList list = new ArrayList();
        this.skipWhitespace(buf, range);

        while (!range.atEnd()) {
            KeyValuePair2 param = this.parseParam(buf, range);
            list.add(param);
        }

        return list;
    }

    public HeaderField parseNameValue(ByteSequence bytes) throws DocumentException2 {
        HeaderField result = null;
        if (bytes != null) {
            ScanPosition range = new ScanPosition(0, bytes.length());
            String name = this.readToken(bytes, range, NAME_TERMINATORS);
            if (!range.atEnd()) {
                // The cursor is left on the colon and its position stored as the separator index;
                // Content-Type: text/plain gives name Content-Type with separator 12.
                result = new HeaderField(bytes, range.getPos(), name, (String) null);
            } else {
                throw new DocumentException2("Invalid MIME field: no name/value separator found: " + bytes.toString());
            }
        }

        return result;
    }

    /**
     * Joins atoms with single spaces, skipping whitespace and comments; a space is added only
     * between atoms, so leading and trailing whitespace never reach the result. For foo   bar (x)
     * ; the token is foo bar and the cursor stops on the semicolon.
     */
    public String readToken(ByteSequence bytes, ScanPosition range, BitSet terminators) {
        StringBuilder sb = new StringBuilder();
        boolean prependWhitespace = false;

        while (!range.atEnd()) {
            byte b = bytes.byteAt(range.getPos());
            char ch = (char) (b & 255);
            if (terminators != null && terminators.get(ch)) {
                break;
            }

            if (TextUtils2.isWhitespace(ch)) {
                this.skipWhitespace(bytes, range);
                prependWhitespace = true;
            } else if (ch == 40) {
                // A comment alone does not set prependWhitespace, so a(c)b reads as ab.
                this.skipComment(bytes, range);
            } else {
                if (sb.length() > 0 && prependWhitespace) {
                    sb.append(' ');
                }

                this.readAtom(bytes, range, terminators, sb);
                prependWhitespace = false;
            }
        }

        return sb.toString();
    }

    public KeyValuePair2 parseParam(ByteSequence bytes, ScanPosition range) {
        KeyValuePair2 result = null;
        String name = this.readToken(bytes, range, PARAM_TERMINATORS);
        if (range.atEnd()) {
            result = new KeyValuePair2(name, (String) null);
        } else {
            // The byte after the name is either a semicolon, giving a name-only parameter, or the
            // equals sign, which is consumed before the value is read; either way the loop in
            // parseParamList advances.
            byte nextChar = bytes.byteAt(range.getPos());
            range.updatePos(range.getPos() + 1);
            if (nextChar == 59) {
                result = new KeyValuePair2(name, (String) null);
            } else {
                // Quoted values are decoded by readPhrase, so charset="utf-8"; gives the pair
                // charset and utf-8, and the semicolon is then skipped.
                String value = this.readPhrase(bytes, range, SEMICOLON_TERMINATORS);
                if (!range.atEnd()) {
                    range.updatePos(range.getPos() + 1);
                }

                result = new KeyValuePair2(name, value);
            }
        }

        return result;
    }

    /**
     * Same loop as readToken, except that a double quote at the start of a word is read as a
     * quoted string with its escapes resolved.
     */
    public String readPhrase(ByteSequence buf, ScanPosition range, BitSet terminators) {
        StringBuilder result = new StringBuilder();
        boolean prependWhitespace = false;

        while (!range.atEnd()) {
            byte b = buf.byteAt(range.getPos());
            char ch = (char) (b & 255);
            if (terminators != null && terminators.get(ch)) {
                break;
            }

            if (TextUtils2.isWhitespace(ch)) {
                this.skipWhitespace(buf, range);
                prependWhitespace = true;
            } else if (ch == 40) {
                this.skipComment(buf, range);
            } else if (ch == 34) {
                if (result.length() > 0 && prependWhitespace) {
                    result.append(' ');
                }

                this.readQuotedString(buf, range, result);
                prependWhitespace = false;
            } else {
                if (result.length() > 0 && prependWhitespace) {
                    result.append(' ');
                }

                this.readAtom(buf, range, terminators, result);
                prependWhitespace = false;
            }
        }

        return result.toString();
    }

    public void skipWhitespace(ByteSequence bytes, ScanPosition range) {
        int startIndex = range.getPos();
        int limit = range.getUpperBound();
        while (startIndex < limit && TextUtils2.isWhitespace((char) (bytes.byteAt(startIndex) & 255))) {
            ++startIndex;
        }

        range.updatePos(startIndex);
    }

    /**
     * Acts only on an opening parenthesis and tracks nesting depth, so (a(b)c)d leaves the cursor
     * on d; an escaped parenthesis does not change the depth, and an unclosed comment runs to the
     * upper bound.
     */
    public void skipComment(ByteSequence bytes, ScanPosition range) {
        if (!range.atEnd()) {
            int ptr = range.getPos();
            int startIndex = range.getPos();
            int limit = range.getUpperBound();
            if ((char) (bytes.byteAt(ptr) & 255) == 40) {
                ++ptr;
                int count = 1;
                ++startIndex;
                boolean escaped = false;

                // skip nested parentheses, honouring backslash escapes
                while (ptr < limit) {
                    byte b = bytes.byteAt(ptr);
                    char ch = (char) (b & 255);
                    if (escaped) {
                        escaped = false;
                    } else if (ch == 92) {
                        escaped = true;
                    } else if (ch == 40) {
                        ++count;
                    } else if (ch == 41) {
                        --count;
                    }

                    if (count <= 0) {
                        ++startIndex;
                        break;
                    }

                    ++ptr;
                    ++startIndex;
                }

                range.updatePos(startIndex);
            }
        }

    }

    /**
     * Each round advances at least one byte, so the loop ends at the first byte that is neither
     * whitespace nor a comment, or at the end.
     */
    public void skipCfws(ByteSequence buf, ScanPosition range) {
        while (!range.atEnd()) {
            byte b = buf.byteAt(range.getPos());
            char ch = (char) (b & 255);
            if (TextUtils2.isWhitespace(ch)) {
                this.skipWhitespace(buf, range);
            } else {
                if (ch != 40) {
                    break;
                }

                this.skipComment(buf, range);
            }
        }

    }
}
