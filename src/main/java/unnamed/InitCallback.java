/*
 * Told by the start-up code when a printer connection turns out to be one that this build does
 * not support.
 */
package unnamed;

public interface InitCallback {

    public void unsupportedConnection(PrinterConnectionHolder connection, String printerName);
}
