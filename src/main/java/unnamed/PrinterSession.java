/*
 * TODO
 */
package unnamed;

public class PrinterSession {
}
