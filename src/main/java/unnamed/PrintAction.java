/*
 * An intent action that the app answers: its action string, its kind (1 print, 2 print a QR code,
 * 3 choose a printer) and how the documents come (1 one stream, 2 several, 3 several as one
 * document).
 */
package unnamed;

public class PrintAction {
    public final String action;
    public final byte kind;
    public final byte streamMode;

    public PrintAction(String action, byte kind, byte streamMode) {
        this.action = action;
        this.kind = kind;
        this.streamMode = streamMode;
    }
}
