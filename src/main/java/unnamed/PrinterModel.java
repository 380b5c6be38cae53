/*
 * TODO
 */
package unnamed;

public class PrinterModel {
}
