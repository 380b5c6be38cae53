/*
 * Common base of the launchers that open a dialog of the add-printers flow (AddPrinterDialogs);
 * they have only static methods.
 */
package unnamed;

public class DialogHelper {
}
