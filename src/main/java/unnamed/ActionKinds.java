/*
 * The kinds of PrintAction that bring a document to print: 1 prints the intent's documents and 2
 * prints a QR code; 3 only chooses a printer.
 */
package unnamed;

final class ActionKinds {

    private ActionKinds() {
    }

    static boolean isSupported(int kind) {
        return kind == 1 || kind == 2;
    }
}
