/*
 * TODO
 */
package unnamed;

public class PrinterItem {
}
