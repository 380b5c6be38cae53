/*
 * Thrown by a generated token manager when the input holds characters that no token matches, or
 * when it is asked to switch to a lexical state that does not exist. The reason code says which.
 */
package unnamed;

public class LexicalError extends Error {
    private static final long serialVersionUID = 1L;

    /**
     * A character that starts no token.
     */
    public static final int LEXICAL_ERROR = 0;
    /**
     * A switch to a lexical state that does not exist.
     */
    public static final int INVALID_LEXICAL_STATE = 2;

    private final int reason;

    public LexicalError() {
        this.reason = LEXICAL_ERROR;
    }

    public LexicalError(String message) {
        this(message, LEXICAL_ERROR);
    }

    public LexicalError(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    public LexicalError(boolean eofSeen, int lexState, int line, int column, String after, char current, int reason) {
        this(describe(eofSeen, lexState, line, column, after, current), reason);
    }

    public int getReason() {
        return reason;
    }

    private static String describe(boolean eofSeen, int lexState, int line, int column, String after, char current) {
        return "Lexical error at line " + line + ", column " + column + ".  Encountered: "
            + (eofSeen ? "<EOF> " : ("\"" + current + "\" (" + (int) current + "), "))
            + "after : \"" + after + "\"" + " in state " + lexState;
    }
}
