/*
 * Turns an LDAP search filter string into a tree of WrappedStreamPart components and stores it through
 * setElement. parseFilter first normalizes the text: it supplies a default filter, turns escaped
 * special characters into hex escapes and adds outer parentheses. It then checks that parentheses
 * balance and creates the AttributeFilterParser lexer, which the recursive parseComponent,
 * parseFilterItem and parseFilterList read from in turn. decodeEscapes turns value text into
 * bytes, resolving backslash-hex escapes and rejecting raw special characters. Any error,
 * including LdapLocalException, leaves the constructor through sneakyThrow without being declared.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * This class parses a String and internally stores it as an ldap filter
 */
public class LdapFilterParser extends DelegatingCodec {

    private Stack stack;
    /**
     * Set once per parse in parseFilter; the parse methods consume tokens from it, so they can run
     * only after it exists.
     */
    private AttributeFilterParser lexer;

    /**
     * Empty Filter
     */
    public LdapFilterParser() {
        super(null);
        stack = new Stack();
    }

    /**
     * Parses the given filter string and stores the result.
     *
     * @param filter The filter expressed as a String.
     */
    public LdapFilterParser(String filter) {
        // super(null) leaves the element unset until the parsed filter is stored on the next
        // lines.
        super(null);
        WrappedStreamPart parsedFilter = parseFilter(filter);
        setDelegate(parsedFilter);
    }

    /**
     * @param filter
     * @return
     */
    private final WrappedStreamPart parseFilter(
            String filter) {
        try {
            // A null or empty string becomes a filter matching any object class.
            if ((filter == null) || filter.equals("")) {
                filter = new String("(objectclass=*)");
            }
            // Replace escaped * ( ) and \ by their hex codes.
            int ix = filter.indexOf('\\');
            // A backslash followed by *, (, ) or another backslash becomes a backslash plus two
            // lowercase hex digits, so a\*b becomes a\2ab. decodeEscapes later reads these back as
            // literal bytes, and the parenthesis count below no longer sees escaped parentheses.
            if (ix != -1) {
                StringBuffer buffer = new StringBuffer(filter);
                // The loop stops one short of the end because each step looks at the following
                // character, so a trailing backslash is left unchanged.
                while (ix < buffer.length() - 1) {
                    int next = ix + 1;
                    if (buffer.charAt(ix) == '\\') {
                        // If it is an escaped * or ( or ) or \, convert it.
                        char c = buffer.charAt(next);
                        if ((c == '*') || (c == '(') || (c == ')') || (c == '\\')) {
                            buffer.delete(next, next + 1);
                            buffer.insert(next, Integer.toHexString(c));
                            // Skips past the two inserted hex digits so they are not examined
                            // again; with two backslashes in a row, the second becomes 5c and does
                            // not start a new escape.
                            ix = next + 2;
                            continue;
                        }
                    }
                    ix = next;
                }
                filter = buffer.toString();
            }

            // add parentheses if there are none at the start and the end
            if ((filter.charAt(0) != '(')
                    && (filter.charAt(filter.length() - 1) != ')')) {
                // Parentheses are added only when neither end has one: cn=a becomes (cn=a), while
                // (cn=a is left as is and fails the right-paren check below.
                filter = "(" + filter + ")";
            }
            char ch = filter.charAt(0);
            int len = filter.length();

            // check characters
            if (ch != '(') {
                throw new LdapLocalException(
                        "MISSING_LEFT_PAREN",
                        87);
            }
            if (filter.charAt(len - 1) != ')') {
                throw new LdapLocalException(
                        "MISSING_RIGHT_PAREN",
                        87);
            }

            // check parentheses
            int i = 0;
            // rp counts opening minus closing parentheses over the whole string; a positive total
            // means an unclosed group and a negative one a stray closer, so ((a=1) gives 1 and
            // MISSING_RIGHT_PAREN.
            int rp = 0;
            while (i < len) {
                if (filter.charAt(i) == '(') {
                    rp++;
                }
                if (filter.charAt(i) == ')') {
                    rp--;
                }
                i++;
            }
            if (rp > 0) {
                throw new LdapLocalException(
                        "MISSING_RIGHT_PAREN",
                        87);
            }
            if (rp < 0) {
                throw new LdapLocalException(
                        "MISSING_LEFT_PAREN",
                        87);
            }


            // The lexer reads the normalized text, and parsing starts with one parenthesized
            // top-level component.
            lexer = new AttributeFilterParser(this, filter);
            return parseComponent();
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, propagates unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Used to decode attribute value and distinguished name filter strings.
     */
    private final byte[] decodeEscapes(String value) throws LdapLocalException {
        // The buffer allows three bytes per character, the most UTF-8 needs for one char, so the
        // writes below stay in bounds; the result is trimmed to j bytes at the end.
        byte[] vByte = new byte[value.length() * 3];
        int j = 0;

        int len = value.length();
        char[] cc = new char[1];
        char ch = '\0';
        char c = '\0';
        // escape marks that a backslash was seen and firstDigit that the next hex digit is the
        // high one; together they turn two digits into one byte.
        boolean firstDigit = false;
        boolean escape = false;

        for (int i = 0; i < len; ++i) {
            ch = value.charAt(i);
            if (escape) {
                int e = hexDigitValue(ch);
                if (e < 0) {
                    throw new LdapLocalException(
                            "INVALID_ESCAPE",
                            new Object[]{new Character(ch)},
                            87);
                }
                if (firstDigit) {
                    // For \2a, the 2 gives 0x20 here and the a adds 0x0a below, producing the byte
                    // 0x2a.
                    c = (char) (e << 4); // First digit
                    firstDigit = false;
                } else {
                    c = (char) (c | e); // Second digit
                    vByte[j++] = (byte) c;
                    escape = false;
                    firstDigit = false;
                }
            } // end escape is on
            else {
                if (ch == '\\') {
                    escape = true;
                    firstDigit = true;
                    continue;
                }
                try {
                    // Allowed are 0x01-0x27, 0x2B-0x5B and everything from 0x5D on
                    if (((ch < 0x01) || (ch > '\'')) && ((ch < '+') || (ch > '[')) && (ch < ']')) {
                        // All questionable characters must be explicitly escaped
                        String s = "";
                        // The rejected set is NUL, (, ), * and backslash; the exception carries
                        // the character and its escaped form, so * reports \2a and NUL reports
                        // \00, with bytes below 0x10 padded to two digits.
                        cc[0] = ch;
                        byte[] bb = new String(cc).getBytes("UTF-8");
                        for (int k = 0; k < bb.length; k++) {
                            byte b = bb[k];
                            if ((b >= 0x00) && (b < 0x10)) {
                                s = s + "\\0" + Integer.toHexString(b & 0xFF);
                            } else {
                                s = s + "\\" + Integer.toHexString(b & 0xFF);
                            }
                        }
                        throw new LdapLocalException(
                                "INVALID_CHAR_IN_FILTER",
                                new Object[]{new Character(ch), s},
                                87);
                    } else if ((ch & 0xFF80) == 0x0000) {
                        // Characters below 0x80 are a single UTF-8 byte and are copied directly.
                        vByte[j++] = (byte) ch;
                    } else {
                        // Wider characters are appended as their UTF-8 bytes, so é adds two bytes.
                        cc[0] = ch;
                        byte[] bb = new String(cc).getBytes("UTF-8");
                        System.arraycopy(bb, 0, vByte, j, bb.length);
                        j += bb.length;
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UTF-8 String encoding not supported by JVM");
                }
            } // end escape is off
        } // end for

        // Input that ends inside an escape, such as ab\ or ab\4, fails here.
        if (firstDigit || escape) // Missing one last digit
        {
            throw new LdapLocalException(
                    "SHORT_ESCAPE",
                    87);
        }
        byte[] byteFilter = new byte[j];
        System.arraycopy(vByte, 0, byteFilter, 0, j);
        return byteFilter;
    }

    /**
     * Parses one parenthesized filter component.
     *
     * @return ASN.1 representation of the component
     */
    private final WrappedStreamPart parseComponent()
            throws LdapLocalException {
        // Expects an opening parenthesis, one filter item and a closing parenthesis; nested and,
        // or and not groups come back here through parseFilterItem.
        WrappedStreamPart component = null;

        // parse Left Paren
        lexer.expectLeftParen();

        // parse filtercomp
        component = parseFilterItem();

        // parse Right Paren
        lexer.expectRightParen();

        return component;
    }

    private final WrappedStreamPart parseFilterItem()
            throws LdapLocalException {
        WrappedStreamPart component = null;
        // local attribute declarations
        String attrValue;
        WrappedStreamPart item;
        // ---------checks only for correct syntax---------------
        // 0 = and, 1 = or, 2 = not; tag class 2 is context specific
        int op = lexer.parseFilterType();
        // op picks the form: 0 and 1 wrap a list of one or more components from parseFilterList, 2
        // wraps exactly one nested component, and any other value is a single comparison; op
        // itself is passed as the last AsnTag argument.
        switch (op) {
            // -------------- start
            case 0:
            case 1:
                /* and, or */
                component = new WrappedStreamPart(new AsnTag(2, true, op), parseFilterList(),
                        false);
                break;
            // -------------- end
            case 2:
                /* not */
                component = new WrappedStreamPart(new AsnTag(2, true, op), parseComponent(),
                        true);
                break;
            default:
                /* item */
                // ------------------filtertype and attrValue------------------
                int filterType = lexer.parseFilterComparison();
                attrValue = lexer.getValue();
                switch (filterType) {
                    // Code 3 has three shapes chosen by the value: a lone * gives a presence test
                    // with only the attribute name, a value containing * gives a substring filter,
                    // and anything else gives an attribute and value pair.
                    case 3:
                        // ------------- start
                        /* substring or presence */
                        if (attrValue.equals("*")) {
                            component = new WrappedStreamPart(new AsnTag(2, false, 7),
                                    new DocumentSource(lexer.getAttributeName()),
                                    false);
                        } else if (attrValue.indexOf('*') != -1) {

                            // The * separators are returned as tokens and counted too. For
                            // example, ab*cd*ef gives ab, *, cd, *, ef (count 5): ab is the
                            // initial part (last AsnTag argument 0), cd an any part (1), and ef,
                            // token 5 of 5, the final part (2).
                            StringTokenizer st = new StringTokenizer(attrValue,
                                    "*", true);

                            // build it into ASN.1
                            SequenceOfElement parsingElement = new SequenceOfElement(5);

                            // initialize the StringTokenizer
                            String previousToken = new String("");
                            String token = new String("");
                            int coming = 0;
                            int count = st.countTokens();

                            // parse the String to reflect the substring filter type
                            while (st.hasMoreTokens()) {
                                token = st.nextToken();
                                coming++;

                                if (token.equals("*")) {
                                    // Two stars in a row add an empty any part, so a**b gives a,
                                    // an empty part, then b as final; a leading * adds nothing
                                    // because no token precedes it.
                                    if (previousToken.equals(token)) {
                                        // two stars in a row give an empty "any" part
                                        byte[] dnToken = null;
                                        dnToken = decodeEscapes("");
                                        item = new WrappedStreamPart(
                                                new AsnTag(2, false, 1),
                                                new DocumentSource(dnToken),
                                                false);
                                        parsingElement.addElement(item);
                                    }
                                } else if (coming == 1) {
                                    byte[] dnToken = null;
                                    dnToken = decodeEscapes(token);
                                    item = new WrappedStreamPart(
                                            new AsnTag(2, false, 0),
                                            new DocumentSource(dnToken), false);
                                    parsingElement.addElement(item);
                                } else {
                                    // A non-star token that is not the last token is an any part,
                                    // and only the last token is final, so a value ending in * has
                                    // no final part.
                                    if (coming < count) {
                                        byte[] dnToken = null;
                                        dnToken = decodeEscapes(token);
                                        item = new WrappedStreamPart(
                                                new AsnTag(2, false, 1),
                                                new DocumentSource(dnToken),
                                                false);
                                        parsingElement.addElement(item);
                                    } else {
                                        byte[] dnToken = null;
                                        dnToken = decodeEscapes(token);
                                        item = new WrappedStreamPart(
                                                new AsnTag(2, false, 2),
                                                new DocumentSource(dnToken), false);
                                        parsingElement.addElement(item);
                                    }
                                }
                                previousToken = token;
                            }

                            // final string
                            component = new WrappedStreamPart(new AsnTag(2, true, 4),
                                    new PairRecord(new DocumentSource(lexer
                                            .getAttributeName()), parsingElement),
                                    false);
                        } else {
                            component = new WrappedStreamPart(new AsnTag(2, true, 3),
                                    new DualInputNode(new DocumentSource(lexer
                                            .getAttributeName()), new ByteArrayDocument(
                                            decodeEscapes(attrValue))), false);
                        }
                        // -------------- end
                        break;
                    // Codes 5, 6 and 8 share one shape, with the comparison code itself as the
                    // last AsnTag argument.
                    case 5:
                    case 6:
                    case 8:
                        /* other simple comparisons */
                        component = new WrappedStreamPart(new AsnTag(2, true, filterType),
                                new DualInputNode(new DocumentSource(lexer
                                        .getAttributeName()), new ByteArrayDocument(
                                        decodeEscapes(attrValue))), false);
                        break;
                    case 9: {
                        //
                        // parse the attribute name and syntax value
                        String attr = lexer.getAttributeName();
                        // The attribute text is split on colons, keeping the colons as tokens. The
                        // first token, unless it is a colon, is the attribute; a later dn sets
                        // dnAttrs, and any other later non-colon token becomes ruleID. So
                        // cn:dn:rule1 gives attribute cn, dnAttrs true and rule rule1, while
                        // :dn:rule1 leaves the attribute null.
                        StringTokenizer st = new StringTokenizer(attr, ":", true);
                        boolean first = true;
                        boolean dnAttrs = false;
                        String ruleID = null;
                        String previousToken = null;
                        while (st.hasMoreTokens()) {
                            String token = st.nextToken().trim();
                            if (!first || token.equals(":")) {
                                if (token.equals("dn")) { // dnAttrs = true
                                    dnAttrs = true;
                                    // reset
                                    token = previousToken;
                                } else if (token.equals(":")) {
                                    // reset
                                    token = previousToken;
                                } else {
                                    // rule id
                                    ruleID = token;
                                    // reset
                                    token = previousToken;
                                }
                            }

                            first = false;
                            // Each token after the first is replaced by the previous value before
                            // this assignment, so previousToken ends up holding the attribute
                            // name.
                            previousToken = token;
                        }
                        // An absent rule, an absent attribute and a false dn flag are passed as
                        // null rather than as elements.
                        component = new WrappedStreamPart(new AsnTag(2, true, 9),
                                new ElementList3(
                                        ruleID == null ? null : new StringElement(
                                                ruleID), previousToken == null ? null
                                        : new DocumentSource(previousToken),
                                        new ByteArrayDocument(decodeEscapes(attrValue)),
                                        dnAttrs ? new BooleanValue(true) : null),
                                false);
                        break;
                    }
                    // Comparison codes not listed here leave component null, and that null is what
                    // the method returns.
                    default:
                        break;
                }
        }
        return component;
    }

    /**
     * Convenience routine to parse a set of filters and build an ASN.1 encoded
     * SET. Can be used for the AND and OR components.
     *
     * @return the set of parsed filters
     */
    private final SetOfType parseFilterList()
            throws LdapLocalException {
        // At least one component is required; more are read while the next character opens a
        // group, so the list ends at the enclosing group's closing parenthesis.
        SetOfType set = new SetOfType();
        set.addElement(parseComponent());
        while (lexer.peekChar() == '(') {
            set.addElement(parseComponent());
        }
        return set;
    }

    // ////////////////////////////////////////////////////////////////////////
    // Static Methods
    // ////////////////////////////////////////////////////////////////////////
    /**
     * Returns a value between 0x0 and 0xF inclusive, representing the
     * value of the specified hex digit [0-9][a-f][A-F]. If the
     * specified character is not a hex digit, return -1.
     */
    static final int hexDigitValue(char ch) {
        // For example, 'b' gives 11, '7' gives 7 and 'g' gives -1.
        return ((ch >= '0') && (ch <= '9')) ? ch - '0'
                : (((ch >= 'A') && (ch <= 'F')) ? ch - 'A' + 10
                : (((ch >= 'a') && (ch <= 'f')) ? ch - 'a' + 10 : -1));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as is
        // and callers need not declare checked exceptions.
        throw (T) thrown;
    }

}
