/*
 * TODO
 */
package unnamed;

public class PrinterSelectedListener {
}
