/*
 * TODO
 */
package unnamed;

public class PrinterManager {
}
