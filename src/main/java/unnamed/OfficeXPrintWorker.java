/*
 * Fixes the values 2 and "OfficeXPrintThread" for AbstractPrintJob; only code in this package can
 * construct it.
 */
package unnamed;

public class OfficeXPrintWorker extends AbstractPrintJob {
    OfficeXPrintWorker() {
        super(2, "OfficeXPrintThread");
    }
}
