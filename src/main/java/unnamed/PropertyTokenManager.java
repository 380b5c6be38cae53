/*
 * The token source of TokenParser: QueryTokenManager, the lexer of a "name; key=value" property
 * list, reads the parser's characters, and each of its tokens is handed on as a NamedValue with
 * the token's kind as code and its text as label.
 */
package unnamed;

public class PropertyTokenManager {
    private final QueryTokenManager lexer;

    public PropertyTokenManager(CharStreamBuffer chars) {
        lexer = new QueryTokenManager(new CharStream(chars.reader, 1, 1));
    }

    public NamedValue getNextToken() {
        Token token = lexer.getNextToken();
        return new NamedValue(token.kind, token.image);
    }
}
