/*
 * TODO
 */
package unnamed;

public class PrinterScanner {
}
