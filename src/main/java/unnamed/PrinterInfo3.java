/*
 * TODO
 */
package unnamed;

public class PrinterInfo3 {
}
