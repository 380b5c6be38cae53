/*
 * TODO PrinterEventRelay
 */
package unnamed;

public class PrinterEventRelay {
}
