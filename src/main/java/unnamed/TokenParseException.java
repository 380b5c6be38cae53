/*
 * Thrown when the property-list parser meets a token that its grammar does not allow there. It
 * keeps the last token read, the sequences of token kinds that would have been accepted, and the
 * names of the token kinds, and builds its message from them.
 */
package unnamed;

public class TokenParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public NamedValue currentToken;
    public int[][] expectedTokenSequences;
    public String[] tokenImage;

    public TokenParseException() {
    }

    public TokenParseException(String message) {
        super(message);
    }

    public TokenParseException(NamedValue currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        super(describe(currentToken, expectedTokenSequences, tokenImage));
        this.currentToken = currentToken;
        this.expectedTokenSequences = expectedTokenSequences;
        this.tokenImage = tokenImage;
    }

    private static String describe(NamedValue current, int[][] expected, String[] images) {
        StringBuffer text = new StringBuffer("Encountered \"");
        NamedValue next = current != null ? current.left : null;
        text.append(next != null ? next.label : "").append('"');
        if (next != null) {
            text.append(" at line ").append(next.minY).append(", column ").append(next.minX);
        }
        text.append(". Was expecting");
        text.append(expected.length == 1 ? ":" : " one of:");
        for (int i = 0; i < expected.length; i++) {
            text.append("\n    ");
            for (int j = 0; j < expected[i].length; j++) {
                int kind = expected[i][j];
                text.append(images != null && kind < images.length ? images[kind] : String.valueOf(kind)).append(' ');
            }
        }
        return text.toString();
    }
}
