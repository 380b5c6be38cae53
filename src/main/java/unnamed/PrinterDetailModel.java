/*
 * TODO
 */
package unnamed;

public class PrinterDetailModel {
}
