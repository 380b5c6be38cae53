/*
 * A token that the generated date and property parsers read: its kind, its text, where it lies
 * in the input, and the next token.
 */
package unnamed;

public class Token {
    public int kind;
    public int beginLine;
    public int beginColumn;
    public int endLine;
    public int endColumn;
    public String image;
    public Token next;
    public Token specialToken;

    /**
     * A token of the given kind and text; the lexer fills in its position.
     */
    public static Token newToken(int kind, String image) {
        Token t = new Token();
        t.kind = kind;
        t.image = image;
        return t;
    }

    @Override
    public String toString() {
        return image;
    }
}
