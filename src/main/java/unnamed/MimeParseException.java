/*
 * A Content-Type field body that does not follow the grammar. When the parser builds it, the
 * message names the token that it met and the token kinds that it expected there.
 */
package unnamed;

public class MimeParseException extends XmlParseException2 {
    private static final long serialVersionUID = 1L;

    public MimeParseException() {
        super();
    }

    public MimeParseException(String message) {
        super(message);
    }

    public MimeParseException(Token2 currentToken, int[][] expectedSequences, String[] tokenNames) {
        super(describe(currentToken, expectedSequences, tokenNames));
    }

    private static String describe(Token2 currentToken, int[][] expectedSequences, String[] tokenNames) {
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < expectedSequences.length; i++) {
            for (int j = 0; j < expectedSequences[i].length; j++) {
                expected.append(tokenNames[expectedSequences[i][j]]).append(' ');
            }
            expected.append("\n    ");
        }
        Token2 next = currentToken.firstChild;
        StringBuilder found = new StringBuilder();
        if (next != null) {
            found.append(next.kind == 0 ? tokenNames[0] : next.text);
        }
        int line = next != null ? next.lineNumber : currentToken.lineNumber;
        int column = next != null ? next.column : currentToken.column;
        return "Encountered \"" + found + "\" at line " + line + ", column " + column + ".\n"
                + (expectedSequences.length == 1 ? "Was expecting:\n    " : "Was expecting one of:\n    ")
                + expected;
    }
}
