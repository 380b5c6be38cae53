/*
 * TODO
 */
package unnamed;

public class PrinterConnectionWrapper {
}
