/*
 * TODO
 */
package unnamed;

public class PrinterDialogManager {
}
