/*
 * TODO
 */
package unnamed;

public class PrinterDetailsDialog {
}
