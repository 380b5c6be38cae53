/*
 * TODO
 */
package unnamed;

public class PrinterPair {
}
