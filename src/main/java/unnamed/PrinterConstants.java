/*
 * Texts about printers that the application sets from its resources at start-up: the word shown
 * for a value that is not known.
 */
package unnamed;

public class PrinterConstants {
    public static String unknown = "Unknown";
}
