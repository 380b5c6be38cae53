/*
 * Reads PDF tokens and objects from a seekable stream: numbers, names, literal and hex strings,
 * arrays, dictionaries, references (n g R), indirect objects (n g obj ... endobj) with their
 * streams, and keywords. Tokens pushed back are read again first.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Vector;

public class Tokenizer {
    /** Marks a keyword token, so that it is told apart from a string value. */
    static final class Keyword {
        final String word;

        Keyword(String word) {
            this.word = word;
        }

        @Override
        public String toString() {
            return word;
        }
    }

    private static final Object END_ARRAY = new Keyword("]");
    private static final Object END_DICT = new Keyword(">>");

    private final SeekableStream in;
    /** 1 when the objects come from an object stream, where no object has an obj header. */
    private final int mode;
    private int peeked = -2;
    private Object lastToken;
    private final ArrayDeque pending = new ArrayDeque();

    public Tokenizer(SeekableStream in) {
        this(in, 0);
    }

    public Tokenizer(SeekableStream in, int mode) {
        this.in = in;
        this.mode = mode;
    }

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{'
                || c == '}' || c == '/' || c == '%';
    }

    private int read() throws IOException {
        if (peeked != -2) {
            int c = peeked;
            peeked = -2;
            return c;
        }
        return in.read();
    }

    private int peek() throws IOException {
        if (peeked == -2) {
            peeked = in.read();
        }
        return peeked;
    }

    /**
     * Skips whitespace and comments and returns the first other character, or -1 at the end.
     */
    private int skipSpace() throws IOException {
        int c;
        while (true) {
            c = read();
            if (c == '%') {
                while (c >= 0 && c != '\r' && c != '\n') {
                    c = read();
                }
            } else if (c < 0 || !isWhitespace((char) c)) {
                return c;
            }
        }
    }

    /**
     * The token read last is read again next.
     */
    public void pushBack() {
        if (lastToken != null) {
            pending.push(lastToken);
        }
    }

    /**
     * The next token: a Number, an EncodedName, a string object, a Keyword, or the markers that
     * open and close arrays and dictionaries; null at the end of the data. maxLength bounds the
     * characters read for one keyword.
     */
    public Object readToken(int maxLength) throws IOException {
        lastToken = pending.isEmpty() ? nextToken(maxLength) : pending.pop();
        return lastToken;
    }

    private Object nextToken(int maxLength) throws IOException {
        int c = skipSpace();
        if (c < 0) {
            return null;
        }
        switch (c) {
            case '[':
                return new Keyword("[");
            case ']':
                return END_ARRAY;
            case '/':
                return new EncodedName(readName());
            case '(':
                return new TextBuffer(readLiteral());
            case '<':
                if (peek() == '<') {
                    read();
                    return new Keyword("<<");
                }
                return new HexBuffer(readHex());
            case '>':
                if (peek() == '>') {
                    read();
                }
                return END_DICT;
            default:
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((char) c);
        while (sb.length() < maxLength) {
            int p = peek();
            if (p < 0 || isWhitespace((char) p) || isDelimiter(p)) {
                break;
            }
            sb.append((char) read());
        }
        String s = sb.toString();
        if (c == '+' || c == '-' || c == '.' || (c >= '0' && c <= '9')) {
            try {
                if (s.indexOf('.') >= 0) {
                    return Float.valueOf(s);
                }
                long l = Long.parseLong(s);
                return l == (int) l ? (Number) Integer.valueOf((int) l) : (Number) Long.valueOf(l);
            } catch (NumberFormatException e) {
                return new Keyword(s);
            }
        }
        return new Keyword(s);
    }

    private String readName() throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int p = peek();
            if (p < 0 || isWhitespace((char) p) || isDelimiter(p)) {
                return sb.toString();
            }
            int c = read();
            if (c == '#') {
                int h1 = Character.digit(read(), 16);
                int h2 = Character.digit(read(), 16);
                sb.append((char) (h1 * 16 + h2));
            } else {
                sb.append((char) c);
            }
        }
    }

    /**
     * A literal string with its escapes and nested parentheses resolved, one character per byte,
     * between the delimiters that TextBuffer strips.
     */
    private StringBuffer readLiteral() throws IOException {
        StringBuffer sb = new StringBuffer("(");
        int depth = 1;
        while (true) {
            int c = read();
            if (c < 0) {
                break;
            }
            if (c == '\\') {
                c = read();
                switch (c) {
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case '\r':
                        if (peek() == '\n') {
                            read();
                        }
                        break;
                    case '\n':
                        break;
                    default:
                        if (c >= '0' && c <= '7') {
                            int v = c - '0';
                            for (int i = 0; i < 2 && peek() >= '0' && peek() <= '7'; i++) {
                                v = v * 8 + read() - '0';
                            }
                            sb.append((char) (v & 255));
                        } else if (c >= 0) {
                            sb.append((char) c);
                        }
                }
                continue;
            }
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                break;
            }
            sb.append((char) c);
        }
        return sb.append(')');
    }

    private StringBuffer readHex() throws IOException {
        StringBuffer sb = new StringBuffer("<");
        int c;
        while ((c = read()) >= 0 && c != '>') {
            if (!isWhitespace((char) c)) {
                sb.append((char) c);
            }
        }
        return sb.append('>');
    }

    public Number readNumber() throws IOException {
        Object o = readToken(32);
        return o instanceof Number ? (Number) o : null;
    }

    public int readInt() throws IOException {
        Number n = readNumber();
        return n != null ? n.intValue() : 0;
    }

    public long readLong() throws IOException {
        Number n = readNumber();
        return n != null ? n.longValue() : 0L;
    }

    /**
     * The next character that is not whitespace.
     */
    public char readChar() throws IOException {
        return (char) skipSpace();
    }

    /**
     * Reads one object. An indirect object (n g obj ... endobj) is stored in the store under its
     * reference and the reference is returned; a reference (n g R) is returned as it is.
     */
    public Object readObject(ContextStore store) throws IOException {
        return readObject(store, null);
    }

    /**
     * The same, storing a plain object under the given reference when one is given.
     */
    public Object readObject(ContextStore store, IntPair ref) throws IOException {
        Object value = readValue(store, readToken(64));
        if (value instanceof IntPair && mode != 1) {
            Object next = readToken(64);
            if (next instanceof Keyword && ((Keyword) next).word.equals("obj")) {
                IntPair objRef = (IntPair) value;
                Object body = readValue(store, readToken(64));
                body = readStreamIfAny(store, body);
                Object end = readToken(16);
                if (!(end instanceof Keyword && ((Keyword) end).word.equals("endobj"))) {
                    pushBack();
                }
                if (body != null) {
                    store.storeValue(body, objRef);
                }
                return objRef;
            }
            pushBack();
        }
        if (ref != null && value != null) {
            store.storeValue(value, ref);
        }
        return value;
    }

    private Object readStreamIfAny(ContextStore store, Object body) throws IOException {
        Object next = readToken(64);
        if (!(body instanceof SyncHashTable) || !(next instanceof Keyword)
                || !((Keyword) next).word.equals("stream")) {
            pushBack();
            return body;
        }
        SyncHashTable dict = (SyncHashTable) body;
        int c = read();
        if (c == '\r' && peek() == '\n') {
            read();
        }
        long start = in.getPosition() - (peeked != -2 ? 1 : 0);
        Object lengthObj = store != null ? store.resolveProperty(dict, "Length") : dict.get("Length");
        long length = lengthObj instanceof Number ? ((Number) lengthObj).longValue() : 0L;
        peeked = -2;
        in.seekTo(start + length);
        readToken(16); // endstream
        return new PdfStream(store, dict, new SlicedInputStream(in, start, length, false));
    }

    /**
     * Turns a token into a value: arrays and dictionaries are read whole, two numbers followed
     * by R give a reference, true, false and null give their values.
     */
    private Object readValue(ContextStore store, Object token) throws IOException {
        if (token instanceof Keyword) {
            String w = ((Keyword) token).word;
            if (w.equals("[")) {
                Vector v = new Vector();
                Object t;
                while ((t = readToken(64)) != null && t != END_ARRAY) {
                    v.add(readValue(store, t));
                }
                return v;
            }
            if (w.equals("<<")) {
                SyncHashTable dict = new SyncHashTable();
                Object key;
                while ((key = readToken(64)) != null && key != END_DICT) {
                    Object val = readValue(store, readToken(64));
                    if (val != null) {
                        dict.put(key, val);
                    }
                }
                return dict;
            }
            if (w.equals("true") || w.equals("false")) {
                return Boolean.valueOf(w);
            }
            if (w.equals("null")) {
                return null;
            }
            return token;
        }
        if (token instanceof Integer) {
            Object second = readToken(64);
            if (second instanceof Integer) {
                Object third = readToken(64);
                if (third instanceof Keyword) {
                    String w = ((Keyword) third).word;
                    if (w.equals("R")) {
                        return new IntPair((Integer) token, (Integer) second);
                    }
                    if (w.equals("obj")) {
                        pending.push(third);
                        return new IntPair((Integer) token, (Integer) second);
                    }
                }
                if (third != null) {
                    pending.push(third);
                }
            }
            if (second != null) {
                pending.push(second);
            }
        }
        return token;
    }
}
