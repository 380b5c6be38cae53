/*
 * The event listener of one printer connection, holding the connection whose events it relays.
 */
package unnamed;

final class PrinterEventRelay implements EventListener {
    final PrinterConnection2 connection;

    PrinterEventRelay(PrinterConnection2 connection) {
        this.connection = connection;
    }
}
