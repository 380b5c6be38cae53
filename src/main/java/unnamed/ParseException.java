/*
 * Thrown when a document, drawing or theme part cannot be parsed. It may carry the position in
 * the input at which parsing failed, and the exception that caused it. It is the ParseException2
 * of the converters that come from another version of the program, so either catch takes it.
 */
package unnamed;

public class ParseException extends ParseException2 {
    private static final long serialVersionUID = 1L;

    private final int errorOffset;

    public ParseException() {
        this.errorOffset = -1;
    }

    public ParseException(String message) {
        super(message);
        this.errorOffset = -1;
    }

    public ParseException(String message, Throwable cause) {
        super(message);
        initCause(cause);
        this.errorOffset = -1;
    }

    public ParseException(String message, int errorOffset) {
        super(message);
        this.errorOffset = errorOffset;
    }

    /**
     * A generated parser's error: the token after currentToken matches none of the expected token
     * sequences, whose kinds are named through tokenImage.
     */
    public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        super(describe(currentToken, expectedTokenSequences, tokenImage));
        this.errorOffset = -1;
    }

    private static String describe(Token currentToken, int[][] expectedTokenSequences,
            String[] tokenImage) {
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < expectedTokenSequences.length; i++) {
            expected.append("\n    ");
            for (int j = 0; j < expectedTokenSequences[i].length; j++) {
                int kind = expectedTokenSequences[i][j];
                expected.append(tokenImage[kind] != null ? tokenImage[kind] : "<" + kind + ">");
                expected.append(' ');
            }
        }
        Token next = currentToken.next;
        if (next == null) {
            return "Parse error after \"" + currentToken.image + "\". Was expecting one of:"
                    + expected;
        }
        return "Encountered \"" + (next.kind == 0 ? tokenImage[0] : next.image) + "\" at line "
                + next.beginLine + ", column " + next.beginColumn + ". Was expecting one of:"
                + expected;
    }
}
