/*
 * TODO PrinterSpooler
 */
package unnamed;

public class PrinterSpooler {
}
