/*
 * Reads an RFC 822 address list into the syntax tree that AddressListParser walks. The text is
 * cut into tokens first: words (atoms, which may hold dots), quoted strings (without their quotes
 * and backslashes), domain literals and the specials , ; : < > @ . ; comments are dropped, and
 * whitespace is kept as the special token (rightChild) of the token that follows it. readTokens
 * then builds the tree of address list, addresses, mailboxes, names with angle addresses, groups,
 * angle addresses, routes, phrases, address specs, local parts and domains; each node keeps its
 * first and last token, and the tokens are chained through leftChild.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class FormulaLexer {

    static final int EOF = 0;
    static final int WORD = 1;
    static final int QUOTED = 2;
    static final int LITERAL = 3;
    static final int SPECIAL = 4;
    static final int SPACE = 5;

    static final int ADDRESS_LIST = 0;
    static final int ADDRESS = 1;
    static final int MAILBOX = 2;
    static final int NAME_ADDR = 3;
    static final int GROUP_BODY = 4;
    static final int ANGLE_ADDR = 5;
    static final int ROUTE = 6;
    static final int PHRASE = 7;
    static final int ADDR_SPEC = 8;
    static final int LOCAL_PART = 9;
    static final int DOMAIN = 10;

    private final Reader reader;
    private final List tokens = new ArrayList();
    private int pos;

    public FormulaLexer(Reader reader) {
        this.reader = reader;
    }

    /**
     * Empty entries between commas are passed over.
     */
    public SimpleNode readTokens() throws ParseFailureException {
        tokenize(readAll());
        pos = 0;
        SimpleNode list = new SimpleNode(ADDRESS_LIST);
        while (true) {
            if (!is(",") && peek().id != EOF) {
                attach(list, address());
            }
            if (peek().id == EOF) {
                break;
            }
            expect(",");
        }
        return close(list, 0);
    }

    private SimpleNode address() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new IndexedTreeNode(ADDRESS);
        if (is("<")) {
            attach(node, angleAddr());
        } else {
            SimpleNode spec = tryAddrSpec();
            if (spec != null) {
                attach(node, spec);
            } else {
                attach(node, phrase());
                attach(node, is(":") ? groupBody() : angleAddr());
            }
        }
        return close(node, start);
    }

    private SimpleNode mailbox() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new SizedElement3(MAILBOX);
        if (is("<")) {
            attach(node, angleAddr());
        } else {
            SimpleNode spec = tryAddrSpec();
            attach(node, spec != null ? spec : nameAddr());
        }
        return close(node, start);
    }

    private SimpleNode nameAddr() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new DomainEntryNode(NAME_ADDR);
        attach(node, phrase());
        attach(node, angleAddr());
        return close(node, start);
    }

    private SimpleNode groupBody() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new MailboxListNode(GROUP_BODY);
        expect(":");
        while (true) {
            if (!is(",") && !is(";")) {
                attach(node, mailbox());
            }
            if (is(";")) {
                break;
            }
            expect(",");
        }
        expect(";");
        return close(node, start);
    }

    private SimpleNode angleAddr() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new NumericElement(ANGLE_ADDR);
        expect("<");
        if (is("@")) {
            attach(node, route());
        }
        attach(node, addrSpec());
        expect(">");
        return close(node, start);
    }

    private SimpleNode route() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new GroupListNode(ROUTE);
        expect("@");
        attach(node, domain());
        while (is(",") || is("@")) {
            while (is(",")) {
                pos++;
            }
            expect("@");
            attach(node, domain());
        }
        expect(":");
        return close(node, start);
    }

    private SimpleNode phrase() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new CountedBase(PHRASE);
        word();
        while (isWord() || is(".")) {
            pos++;
        }
        return close(node, start);
    }

    /**
     * Gives null and leaves the position as it was when no address spec stands here.
     */
    private SimpleNode tryAddrSpec() {
        int start = pos;
        try {
            return addrSpec();
        } catch (ParseFailureException e) {
            pos = start;
            return null;
        }
    }

    private SimpleNode addrSpec() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new CellElement4(ADDR_SPEC);
        attach(node, localPart());
        expect("@");
        attach(node, domain());
        return close(node, start);
    }

    private SimpleNode localPart() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new LocalPartNode(LOCAL_PART);
        word();
        while (is(".") || isWord()) {
            if (is(".")) {
                pos++;
            }
            word();
        }
        return close(node, start);
    }

    private SimpleNode domain() throws ParseFailureException {
        int start = pos;
        SimpleNode node = new SizedElement2(DOMAIN);
        if (peek().id == LITERAL) {
            pos++;
        } else {
            atom();
            while (is(".") || peek().id == WORD) {
                if (is(".")) {
                    pos++;
                }
                atom();
            }
        }
        return close(node, start);
    }

    private void word() throws ParseFailureException {
        if (!isWord()) {
            throw unexpected("a word");
        }
        pos++;
    }

    private void atom() throws ParseFailureException {
        if (peek().id != WORD) {
            throw unexpected("a domain");
        }
        pos++;
    }

    private boolean isWord() {
        return peek().id == WORD || peek().id == QUOTED;
    }

    private boolean is(String special) {
        return peek().id == SPECIAL && peek().label.equals(special);
    }

    private void expect(String special) throws ParseFailureException {
        if (!is(special)) {
            throw unexpected("'" + special + "'");
        }
        pos++;
    }

    private ParseFailureException unexpected(String wanted) {
        TreeNode2 found = peek();
        return new ParseFailureException("Expected " + wanted + " but found "
                + (found.id == EOF ? "the end" : "'" + found.label + "'"));
    }

    private TreeNode2 peek() {
        return (TreeNode2) tokens.get(pos);
    }

    private static void attach(SimpleNode parent, SimpleNode child) {
        parent.insert(child, parent.getChildCount());
        child.add(parent);
    }

    private SimpleNode close(SimpleNode node, int start) {
        if (pos > start) {
            node.firstBorder = (TreeNode2) tokens.get(start);
            node.secondBorder = (TreeNode2) tokens.get(pos - 1);
        }
        return node;
    }

    private String readAll() throws ParseFailureException {
        StringBuilder text = new StringBuilder();
        char[] chunk = new char[256];
        int n;
        try {
            while ((n = reader.read(chunk)) != -1) {
                text.append(chunk, 0, n);
            }
        } catch (IOException e) {
            throw new ParseFailureException(e);
        }
        return text.toString();
    }

    private static boolean isAtomChar(char c) {
        return c > ' ' && c != 127 && "()<>@,;:\\\".[]".indexOf(c) < 0;
    }

    private void tokenize(String text) throws ParseFailureException {
        tokens.clear();
        TreeNode2 space = null;
        int n = text.length();
        int i = 0;
        while (i < n) {
            char c = text.charAt(i);
            int end = i + 1;
            if (" \t\r\n".indexOf(c) >= 0) {
                while (end < n && " \t\r\n".indexOf(text.charAt(end)) >= 0) {
                    end++;
                }
                // A folded line break is not part of the text.
                TreeNode2 ws = new TreeNode2(SPACE, text.substring(i, end).replaceAll("[\r\n]", ""));
                ws.rightChild = space;
                space = ws;
            } else if (c == '(') {
                end = skipComment(text, i);
            } else if (c == '"') {
                StringBuilder quoted = new StringBuilder();
                while (end < n && text.charAt(end) != '"') {
                    if (text.charAt(end) == '\\' && end + 1 < n) {
                        end++;
                    }
                    quoted.append(text.charAt(end++));
                }
                if (end >= n) {
                    throw new ParseFailureException("Unterminated quoted string");
                }
                space = add(QUOTED, quoted.toString(), space);
                end++;
            } else if (c == '[') {
                end = text.indexOf(']', i) + 1;
                if (end == 0) {
                    throw new ParseFailureException("Unterminated domain literal");
                }
                space = add(LITERAL, text.substring(i, end), space);
            } else if (",;:<>@.".indexOf(c) >= 0) {
                space = add(SPECIAL, String.valueOf(c), space);
            } else if (isAtomChar(c)) {
                while (end < n && (isAtomChar(text.charAt(end)) || text.charAt(end) == '.')) {
                    end++;
                }
                space = add(WORD, text.substring(i, end), space);
            } else {
                throw new ParseFailureException("Unexpected character '" + c + "'");
            }
            i = end;
        }
        add(EOF, "", space);
    }

    /**
     * Chains the new token after the last one and gives it the whitespace before it; gives null,
     * the whitespace for the next token.
     */
    private TreeNode2 add(int kind, String label, TreeNode2 space) {
        TreeNode2 token = new TreeNode2(kind, label);
        token.rightChild = space;
        if (!tokens.isEmpty()) {
            ((TreeNode2) tokens.get(tokens.size() - 1)).leftChild = token;
        }
        tokens.add(token);
        return null;
    }

    /**
     * Comments nest, and a backslash escapes the next character. Gives the index after the ')'.
     */
    private static int skipComment(String text, int i) throws ParseFailureException {
        int depth = 0;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i + 1;
            }
        }
        throw new ParseFailureException("Unterminated comment");
    }
}
